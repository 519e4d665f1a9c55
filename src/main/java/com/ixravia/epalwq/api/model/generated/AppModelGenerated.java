/*
 * Base for the app entity: it stores five nullable strings (store URL, image URL, title, subtitle,
 * platform), reads and writes them as JSON, and converts between AppModel lists and JSONArray.
 * Reading sets a field only when its key is present, and writing emits only non-null fields, so
 * partial JSON stays partial. Parcel handling does nothing beyond calling ModelBase.
 */
package com.ixravia.epalwq.api.model.generated;

import android.os.Parcel;

import com.ixravia.appbase.base.ModelBase;
import com.ixravia.appbase.helper.JsonHelper;
import com.ixravia.epalwq.api.model.AppModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 *      AppModelGenerated entity.
 * </p>
 */
public abstract class AppModelGenerated extends ModelBase {
    //-----------------------------------------------
    // Constructors
    //-----------------------------------------------

    public AppModelGenerated() {
        super();
    }

    public AppModelGenerated(JSONObject json) throws JSONException {
        super(json);
    }

    public AppModelGenerated(Parcel parcel) {
        super(parcel);
    }

    //-----------------------------------------------
    // Default values
    //-----------------------------------------------

    @Override
    protected void setDefaultValues() {
        // No defaults are assigned, so all five strings start as null.
        super.setDefaultValues();

    }

    //-----------------------------------------------
    // Members
    //-----------------------------------------------

    protected static final String JSON_EXTERNAL_URL = "storeUrl";
    /**
     * Named externalUrl in code but carried under the JSON key "storeUrl", so look for that key
     * when tracing data from the server.
     */
    protected String externalUrl;

    public String getExternalUrl() {
        return externalUrl;
    }

    public void setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
    }

    protected static final String JSON_IMAGE_URL = "imageUrl";
    protected String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    protected static final String JSON_TITLE = "title";
    protected String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    protected static final String JSON_SUBTITLE = "subtitle";
    protected String subtitle;

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    protected static final String JSON_PLATFORM = "platform";
    /**
     * A free-form string; nothing here checks its value against a fixed set.
     */
    protected String platform;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    //-----------------------------------------------
    // Json parsing
    //-----------------------------------------------

    @Override
    public void fromJson(JSONObject json) throws JSONException {
        // EXTERNAL URL
        if(JsonHelper.hasKey(json, JSON_EXTERNAL_URL)){
            // Reads "storeUrl" into externalUrl. Each block below is independent, so a missing key
            // leaves only that one field unchanged.
            setExternalUrl(JsonHelper.parseString(json, JSON_EXTERNAL_URL));
        }

        // IMAGE URL
        if(JsonHelper.hasKey(json, JSON_IMAGE_URL)){
            setImageUrl(JsonHelper.parseString(json, JSON_IMAGE_URL));
        }

        // TITLE
        if(JsonHelper.hasKey(json, JSON_TITLE)){
            setTitle(JsonHelper.parseString(json, JSON_TITLE));
        }

        // SUBTITLE
        if(JsonHelper.hasKey(json, JSON_SUBTITLE)){
            setSubtitle(JsonHelper.parseString(json, JSON_SUBTITLE));
        }

        // PLATFORM
        if(JsonHelper.hasKey(json, JSON_PLATFORM)){
            setPlatform(JsonHelper.parseString(json, JSON_PLATFORM));
        }

    }

    /**
     * Skips null fields instead of writing JSON null; for example, with only title and platform
     * set the result has exactly those two keys, and a set externalUrl goes out under "storeUrl".
     */
    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        // EXTERNAL URL
        if(externalUrl != null){
            json.put(JSON_EXTERNAL_URL, JsonHelper.format(externalUrl));
        }

        // IMAGE URL
        if(imageUrl != null){
            json.put(JSON_IMAGE_URL, JsonHelper.format(imageUrl));
        }

        // TITLE
        if(title != null){
            json.put(JSON_TITLE, JsonHelper.format(title));
        }

        // SUBTITLE
        if(subtitle != null){
            json.put(JSON_SUBTITLE, JsonHelper.format(subtitle));
        }

        // PLATFORM
        if(platform != null){
            json.put(JSON_PLATFORM, JsonHelper.format(platform));
        }


        return json;
    }

    /**
     * Keeps list order. An empty list gives an empty array, while a null list or a null element
     * throws NullPointerException.
     */
    public static JSONArray toJsonArray(List<AppModel> entities)
            throws JSONException {
        JSONArray array = new JSONArray();
        for (int i = 0; i < entities.size(); i++) {
            array.put(entities.get(i).toJson());
        }
        return array;
    }

    /**
     * Builds one AppModel per element through the JSON constructor; a non-object element makes
     * getJSONObject throw JSONException, and the list built so far is discarded.
     */
    public static List<AppModel> fromJsonArray(JSONArray jsonArray)
            throws JSONException {
        List<AppModel> entities = new ArrayList<AppModel>();
        for (int i = 0; i < jsonArray.length(); i++)
            entities.add(new AppModel(jsonArray.getJSONObject(i)));
        return entities;
    }

    //-----------------------------------------------
    // Parcelable
    //-----------------------------------------------

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes nothing of its own; any field added here must be written and then read in
        // readFromParcel in the same order.
        super.writeToParcel(dest, flags);

    }

    @Override
    public void readFromParcel(Parcel in) {
        // Must stay the mirror of writeToParcel, reading exactly what it wrote in the same
        // sequence.
        super.readFromParcel(in);

    }
}
