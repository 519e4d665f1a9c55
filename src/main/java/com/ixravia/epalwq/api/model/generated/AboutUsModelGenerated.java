/*
 * Base for the about-us entity: it holds title, subtitle and content as nullable strings, maps
 * each to a JSON key of the same name, and converts between lists of AboutUsModel and JSONArray.
 * fromJson and toJson mirror each other: a key is read only if it is present and written only if
 * its field is non-null, so a round trip keeps the same set of keys. Parcel support does nothing
 * beyond calling ModelBase.
 */
package com.ixravia.epalwq.api.model.generated;

import android.os.Parcel;

import com.ixravia.appbase.base.ModelBase;
import com.ixravia.appbase.helper.JsonHelper;
import com.ixravia.epalwq.api.model.AboutUsModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 *      AboutUsModelGenerated entity.
 * </p>
 */
public abstract class AboutUsModelGenerated extends ModelBase {
    //-----------------------------------------------
    // Constructors
    //-----------------------------------------------

    public AboutUsModelGenerated() {
        super();
    }

    public AboutUsModelGenerated(JSONObject json) throws JSONException {
        super(json);
    }

    public AboutUsModelGenerated(Parcel parcel) {
        super(parcel);
    }

    //-----------------------------------------------
    // Default values
    //-----------------------------------------------

    @Override
    protected void setDefaultValues() {
        // Sets no defaults for the three strings, so they stay null until a setter or fromJson
        // assigns them.
        super.setDefaultValues();

    }

    //-----------------------------------------------
    // Members
    //-----------------------------------------------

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

    protected static final String JSON_CONTENT = "content";
    protected String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    //-----------------------------------------------
    // Json parsing
    //-----------------------------------------------

    @Override
    public void fromJson(JSONObject json) throws JSONException {
        // TITLE
        if(JsonHelper.hasKey(json, JSON_TITLE)){
            // Each key is checked on its own, so a key absent from json leaves its field as it
            // was; calling fromJson on a populated object merges values rather than replacing
            // them.
            setTitle(JsonHelper.parseString(json, JSON_TITLE));
        }

        // SUBTITLE
        if(JsonHelper.hasKey(json, JSON_SUBTITLE)){
            setSubtitle(JsonHelper.parseString(json, JSON_SUBTITLE));
        }

        // CONTENT
        if(JsonHelper.hasKey(json, JSON_CONTENT)){
            setContent(JsonHelper.parseString(json, JSON_CONTENT));
        }

    }

    /**
     * Null fields are skipped, not written as JSON null; for example, with only title set the
     * result has the single key "title".
     */
    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        // TITLE
        if(title != null){
            json.put(JSON_TITLE, JsonHelper.format(title));
        }

        // SUBTITLE
        if(subtitle != null){
            json.put(JSON_SUBTITLE, JsonHelper.format(subtitle));
        }

        // CONTENT
        if(content != null){
            json.put(JSON_CONTENT, JsonHelper.format(content));
        }


        return json;
    }

    /**
     * Serializes in list order. An empty list gives an empty array, while a null list or a null
     * element throws NullPointerException.
     */
    public static JSONArray toJsonArray(List<AboutUsModel> entities)
            throws JSONException {
        JSONArray array = new JSONArray();
        for (int i = 0; i < entities.size(); i++) {
            array.put(entities.get(i).toJson());
        }
        return array;
    }

    /**
     * Each element must be a JSON object, otherwise getJSONObject throws JSONException and no
     * partial list is returned; for example, a three-element array yields a list of three models
     * in the same order.
     */
    public static List<AboutUsModel> fromJsonArray(JSONArray jsonArray)
            throws JSONException {
        List<AboutUsModel> entities = new ArrayList<AboutUsModel>();
        for (int i = 0; i < jsonArray.length(); i++)
            entities.add(new AboutUsModel(jsonArray.getJSONObject(i)));
        return entities;
    }

    //-----------------------------------------------
    // Parcelable
    //-----------------------------------------------

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adds nothing to the parcel beyond the base class; any field added here must be written
        // here and read back in readFromParcel in the same order.
        super.writeToParcel(dest, flags);

    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);

    }
}
