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
        // Android restores a parcelled POIModel through this public static CREATOR field.
        public POIModel createFromParcel(Parcel in)
        {
            return new POIModel(in);
        }


        // Returns an array of the given size in which every slot is null.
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
	 * Boxed so that toJson can leave the id out when none was set.
	 */
	protected Integer id;

	/**
	 * Unboxes id, so call this only after an id has been set or parsed, because on a new instance
	 * id is null.
	 */
	public int getId() { return id; }
	public void setId(int id) { this.id = id; }


    /**
     * Replaces the inherited parsing and does not call super.fromJson, so only the keys read here
     * are parsed. A missing key leaves that field at its current value.
     */
    @Override
    public void fromJson(JSONObject json) throws JSONException {

		// ID
		if(JsonHelper.hasKey(json, JSON_ID))
			setId(JsonHelper.parseInt(json, JSON_ID));

		// TITLE
		if(JsonHelper.hasKey(json, "title"))
			setTitle(JsonHelper.parseString(json, "title"));

		// SUB TITLE
		if(JsonHelper.hasKey(json, "subTitle"))
			setSubTitle(JsonHelper.parseString(json, "subTitle"));

		// CONTENT
		if(JsonHelper.hasKey(json, "content"))
			setContent(JsonHelper.parseString(json, "content"));

		// IMAGE URL
		if(JsonHelper.hasKey(json, "imageUrl"))
			setImageUrl(JsonHelper.parseString(json, "imageUrl"));

		// POI TYPE
		if(JsonHelper.hasKey(json, "imageType"))
			setPoiType(JsonHelper.parseEnum(json, "imageType", PoiTypeServiceEnum.class));

		// LAT
		if(JsonHelper.hasKey(json, "lat"))
			setLat(JsonHelper.parseDouble(json, "lat"));

		// LON
		if(JsonHelper.hasKey(json, "lon"))
			setLon(JsonHelper.parseDouble(json, "lon"));


    }

    /**
     * Writes under the same keys that fromJson reads, including "subTitle", and "imageType" for
     * the POI type, so the output parses back. Null fields are left out, while lat and lon are
     * always written.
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
			json.put("title", JsonHelper.format(title));

		// SUB TITLE
		if(subTitle != null)
			json.put("subTitle", JsonHelper.format(subTitle));

		// CONTENT
		if(content != null)
			json.put("content", JsonHelper.format(content));

		// IMAGE URL
		if(imageUrl != null)
			json.put("imageUrl", JsonHelper.format(imageUrl));

		// POI TYPE
		if(poiType != null)
			json.put("imageType", JsonHelper.format(poiType));

		// LAT
		json.put("lat", JsonHelper.format(lat));

		// LON
		json.put("lon", JsonHelper.format(lon));



        return json;
    }

}
