/*
 * Holds a filter's region, tags, id and description and maps them to and from JSON objects keyed
 * by the JSON_ constants. fromJson applies only the keys that are present. toJson leaves out null
 * strings and a null tag list but always writes id. The static helpers apply the same mapping to
 * whole arrays of FilterModel in order. The parcel methods add nothing beyond the calls to
 * ModelBase.
 */
package com.ixravia.epalwq.business.model.generated;

import android.os.Parcel;

import com.ixravia.appbase.base.ModelBase;
import com.ixravia.appbase.helper.JsonHelper;
import com.ixravia.epalwq.business.model.FilterModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model class used to represent a filter
 */
public abstract class FilterModelGenerated extends ModelBase {

    protected String region;
    protected List<String> tags;
    /**
     * A primitive, so it reads 0 until it is set, and toJson can always write it.
     */
    protected long id;
    protected String description;

    protected static final String JSON_REGION = "region";
    protected static final String JSON_TAGS = "tags";
    protected static final String JSON_ID = "id";
    protected static final String JSON_DESCRIPTION = "description";

    public FilterModelGenerated() {
        super();
    }

    public FilterModelGenerated(final JSONObject jsonObject) throws JSONException {
        super(jsonObject);
    }

    public FilterModelGenerated(final Parcel in) {
        super(in);
    }

    @Override
    protected void setDefaultValues() {
        super.setDefaultValues();
    }

    public String getRegion() {
        return this.region;
    }

    public void setRegion(final String region) {
        this.region = region;
    }

    public List<String> getTags() {
        return this.tags;
    }

    public void setTags(final List<String> tags) {
        this.tags = tags;
    }

    public long getId() {
        return this.id;
    }

    public void setId(final long id) {
        this.id = id;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    /**
     * Only keys present in the object are applied, and a missing key keeps the current value.
     */
    @Override
    public void fromJson(final JSONObject jsonObject) throws JSONException {
        if (JsonHelper.hasKey(jsonObject, JSON_REGION)) {
            this.setRegion(JsonHelper.parseString(jsonObject, JSON_REGION));
        }
        if (JsonHelper.hasKey(jsonObject, JSON_TAGS)) {
            // A key that is present but holds a non-array value makes getJSONArray throw
            // JSONException. Region, set earlier in this call, stays applied.
            final JSONArray jsonArray = jsonObject.getJSONArray(JSON_TAGS);
            // A new list replaces any earlier tags, so repeated fromJson calls do not merge tag
            // lists. An empty array gives an empty list, not null.
            final List<String> tags = new ArrayList<>();
            for (int _iArrayIndex = 0; _iArrayIndex < jsonArray.length(); _iArrayIndex++) {
                tags.add(jsonArray.getString(_iArrayIndex));
            }
            this.setTags(tags);
        }

        if (JsonHelper.hasKey(jsonObject, JSON_ID)) {
            this.setId(JsonHelper.parseLong(jsonObject, JSON_ID));
        }
        if (JsonHelper.hasKey(jsonObject, JSON_DESCRIPTION)) {
            this.setDescription(JsonHelper.parseString(jsonObject, JSON_DESCRIPTION));
        }
    }

    @Override
    public JSONObject toJson() throws JSONException {
        final JSONObject jsonObject = new JSONObject();
        final JSONArray jsonArray;
        // Null fields are left out, so feeding this output back to fromJson leaves those fields on
        // the target as they were instead of clearing them.
        if (this.region != null) {
            jsonObject.put(JSON_REGION, JsonHelper.format(this.region));
        }
        if (this.tags != null) {
            jsonArray = new JSONArray();
            for (int _iArrayIndex = 0; _iArrayIndex < this.tags.size(); _iArrayIndex++) {
                jsonArray.put(this.tags.get(_iArrayIndex));
            }
            jsonObject.put(JSON_TAGS, jsonArray);
        }
        // Written in every case; an id that was never set appears as 0.
        jsonObject.put(JSON_ID, JsonHelper.format(this.id));
        if (this.description != null) {
            jsonObject.put(JSON_DESCRIPTION, JsonHelper.format(this.description));
        }
        return jsonObject;
    }

    /**
     * Keeps list order. A null list or a null element throws NullPointerException.
     */
    public static JSONArray toJsonArray(final List<FilterModel> list) throws JSONException {
        final JSONArray jsonArray = new JSONArray();
        for (int iIndex = 0; iIndex < list.size(); iIndex++) {
            jsonArray.put(list.get(iIndex).toJson());
        }
        return jsonArray;
    }

    /**
     * Every element must be a JSON object, or getJSONObject throws JSONException. An empty array
     * gives an empty list.
     */
    public static List<FilterModel> fromJsonArray(final JSONArray jsonArray) throws JSONException {
        final List<FilterModel> list = new ArrayList<>();
        for (int iIndex = 0; iIndex < jsonArray.length(); iIndex++) {
            list.add(new FilterModel(jsonArray.getJSONObject(iIndex)));
        }
        return list;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        super.writeToParcel(out, flags);
    }

    @Override
    public void readFromParcel(final Parcel in) {
        super.readFromParcel(in);
    }
}
