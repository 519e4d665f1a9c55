/*
 * Point-of-interest entity that adds a numeric id to the fields inherited from POIModelGenerated
 * and replaces JSON reading and writing with its own versions, covering id, title, sub-title,
 * content, image URL, POI type and coordinates. fromJson overwrites only the fields whose key is
 * present. toJson emits only the non-null fields except the coordinates, so most keys missing from
 * the input stay missing from the output.
 */
package com.ixravia.epalwq.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixravia.appbase.helper.JsonHelper;
import com.ixravia.epalwq.api.enumeration.PoiTypeServiceEnum;
import com.ixravia.epalwq.api.model.generated.POIModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 *      POIModel entity.
 * </p>
 */
public class POIModel extends POIModelGenerated
{
	//-----------------------------------------------
	// Static
	//-----------------------------------------------

    public static final Parcelable.Creator<POIModel> CREATOR = new Parcelable.Creator<POIModel>()
    {
        public POIModel createFromParcel(Parcel in)
        {
            return new POIModel(in);
        }


        public POIModel[] newArray(int size)
        {
            return new POIModel[size];
        }
    };

	//-----------------------------------------------
	// Constructors
	//-----------------------------------------------

	public POIModel() { super(); }

    public POIModel(JSONObject json) throws JSONException
    {
        super(json);
    }

	public POIModel(Parcel in)
	{
		super(in);
	}

	//-----------------------------------------------
	// JSonSerializable callbacks
	//-----------------------------------------------

	protected static final String JSON_ID 	= "id";
	/**
	 * Boxed so that a value never set can be told apart from 0; toJson leaves out the key while it
	 * is null.
	 */
	protected Integer id;

	/**
	 * Unboxes id, so calling this before setId, or before a fromJson that found the key, throws
	 * NullPointerException.
	 */
	public int getId() { return id; }
	public void setId(int id) { this.id = id; }


    /**
     * Does not call super.fromJson, so only these eight keys are read; a key missing from json
     * leaves the current field value untouched rather than clearing it.
     */
    @Override
    public void fromJson(JSONObject json) throws JSONException {

		// ID
		if(JsonHelper.hasKey(json, JSON_ID))
			setId(JsonHelper.parseInt(json, JSON_ID));

		// TITLE
		if(JsonHelper.hasKey(json, JSON_TITLE))
			setTitle(JsonHelper.parseString(json, JSON_TITLE));

		// SUB TITLE
		if(JsonHelper.hasKey(json, JSON_SUB_TITLE))
			setSubTitle(JsonHelper.parseString(json, JSON_SUB_TITLE));

		// CONTENT
		if(JsonHelper.hasKey(json, JSON_CONTENT))
			setContent(JsonHelper.parseString(json, JSON_CONTENT));

		// IMAGE URL
		if(JsonHelper.hasKey(json, JSON_IMAGE_URL))
			setImageUrl(JsonHelper.parseString(json, JSON_IMAGE_URL));

		// POI TYPE
		if(JsonHelper.hasKey(json, JSON_POI_TYPE))
			setPoiType(JsonHelper.parseEnum(json, JSON_POI_TYPE, PoiTypeServiceEnum.class));

		// LAT
		if(JsonHelper.hasKey(json, JSON_LAT))
			setLat(JsonHelper.parseDouble(json, JSON_LAT));

		// LON
		if(JsonHelper.hasKey(json, JSON_LON))
			setLon(JsonHelper.parseDouble(json, JSON_LON));


    }

    /**
     * Builds a fresh object on each call. Unlike the null-checked keys, lat and lon are written
     * every time, so the coordinates always appear in the output.
     */
    @Override
    public JSONObject toJson() throws JSONException
    {
        JSONObject json = new JSONObject();

		// ID
		if(id != null)
			json.put(JSON_ID, JsonHelper.format(id.intValue()));

		// TITLE
		if(title != null)
			json.put(JSON_TITLE, JsonHelper.format(title));

		// SUB TITLE
		if(subTitle != null)
			json.put(JSON_SUB_TITLE, JsonHelper.format(subTitle));

		// CONTENT
		if(content != null)
			json.put(JSON_CONTENT, JsonHelper.format(content));

		// IMAGE URL
		if(imageUrl != null)
			json.put(JSON_IMAGE_URL, JsonHelper.format(imageUrl));

		// POI TYPE
		if(poiType != null)
			json.put(JSON_POI_TYPE, JsonHelper.format(poiType));

		// LAT
		json.put(JSON_LAT, JsonHelper.format(lat));

		// LON
		json.put(JSON_LON, JsonHelper.format(lon));



        return json;
    }

}
