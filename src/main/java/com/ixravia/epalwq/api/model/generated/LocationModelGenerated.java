/*
 * Base for a location entity that holds a latitude and longitude as primitive doubles, reads and
 * writes them as JSON, and converts between LocationModel lists and JSONArray. The coordinates
 * cannot be null, so they hold 0.0 until assigned, and toJson always writes both; an unset
 * location therefore serializes as lat 0.0, lon 0.0. Parcel handling does nothing beyond calling
 * ModelBase.
 */
package com.ixravia.epalwq.api.model.generated;

import android.os.Parcel;

import com.ixravia.appbase.base.ModelBase;
import com.ixravia.appbase.helper.JsonHelper;
import com.ixravia.epalwq.api.model.LocationModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 *      LocationModelGenerated entity.
 * </p>
 */
public abstract class LocationModelGenerated extends ModelBase {
    //-----------------------------------------------
    // Constructors
    //-----------------------------------------------

    public LocationModelGenerated() {
        super();
    }

    public LocationModelGenerated(JSONObject json) throws JSONException {
        super(json);
    }

    public LocationModelGenerated(Parcel parcel) {
        super(parcel);
    }

    //-----------------------------------------------
    // Default values
    //-----------------------------------------------

    @Override
    protected void setDefaultValues() {
        super.setDefaultValues();

    }

    //-----------------------------------------------
    // Members
    //-----------------------------------------------

    protected static final String JSON_LAT = "lat";
    /**
     * Primitive, so 0.0 also stands for a value never set; nothing here can tell it apart from a
     * real zero latitude.
     */
    protected double lat;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    protected static final String JSON_LON = "lon";
    protected double lon;

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    //-----------------------------------------------
    // Json parsing
    //-----------------------------------------------

    @Override
    public void fromJson(JSONObject json) throws JSONException {
        // LATITUDE
        if(JsonHelper.hasKey(json, JSON_LAT)){
            // Reading only when the key is present keeps the previous value; for example,
            // {"lat":41.1} updates the latitude and leaves the longitude as it was.
            setLat(JsonHelper.parseDouble(json, JSON_LAT));
        }

        // LONGITUDE
        if(JsonHelper.hasKey(json, JSON_LON)){
            setLon(JsonHelper.parseDouble(json, JSON_LON));
        }

    }

    @Override
    public JSONObject toJson() throws JSONException {
        // Unlike the string-based models, there are no null checks here, so both keys are always
        // present in the result.
        JSONObject json = new JSONObject();

        // LATITUDE
        json.put(JSON_LAT, JsonHelper.format(lat));

        // LONGITUDE
        json.put(JSON_LON, JsonHelper.format(lon));


        return json;
    }

    /**
     * Keeps the order of the list; a null list or a null element throws NullPointerException.
     */
    public static JSONArray toJsonArray(List<LocationModel> entities)
            throws JSONException {
        JSONArray array = new JSONArray();
        for (int i = 0; i < entities.size(); i++) {
            array.put(entities.get(i).toJson());
        }
        return array;
    }

    /**
     * Each element must be a JSON object or JSONException is thrown; for example, an empty array
     * returns an empty list.
     */
    public static List<LocationModel> fromJsonArray(JSONArray jsonArray)
            throws JSONException {
        List<LocationModel> entities = new ArrayList<LocationModel>();
        for (int i = 0; i < jsonArray.length(); i++)
            entities.add(new LocationModel(jsonArray.getJSONObject(i)));
        return entities;
    }

    //-----------------------------------------------
    // Parcelable
    //-----------------------------------------------

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes nothing beyond the base class; keep any additions in step with readFromParcel.
        super.writeToParcel(dest, flags);

    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);

    }
}
