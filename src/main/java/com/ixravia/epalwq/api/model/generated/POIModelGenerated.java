/*
 * Holds a titled item with text, an image link, a type and two double coordinates, and converts it
 * to and from org.json objects, singly or as lists. fromJson copies only the keys that are present
 * into the fields through the setters. toJson writes back the non-null fields plus both
 * coordinates. The static list helpers create POIModel instances, one per array element.
 */
package com.ixravia.epalwq.api.model.generated;

import android.os.Parcel;

import com.ixravia.appbase.base.ModelBase;
import com.ixravia.appbase.helper.JsonHelper;
import com.ixravia.epalwq.api.enumeration.PoiTypeServiceEnum;
import com.ixravia.epalwq.api.model.POIModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class POIModelGenerated extends ModelBase {
	
	protected String title;
	protected String subTitle;
	protected String content;
	protected String imageUrl;
	/**
	 * This field is read and written under the JSON key "imageType" (JSON_POI_TYPE), so that
	 * string defines the wire name, not the field name.
	 */
	protected PoiTypeServiceEnum poiType;
	/**
	 * Being primitives, lat and lon cannot be absent: they start at 0.0, and toJson writes them
	 * even when they were never set.
	 */
	protected double lat;
	protected double lon;
	protected static final String JSON_TITLE = "title";
	protected static final String JSON_SUB_TITLE = "subTitle";
	protected static final String JSON_CONTENT = "content";
	protected static final String JSON_IMAGE_URL = "imageUrl";
	protected static final String JSON_POI_TYPE = "imageType";
	protected static final String JSON_LAT = "lat";
	protected static final String JSON_LON = "lon";
	
	public POIModelGenerated() {
		super();
	}
	
	public POIModelGenerated(JSONObject json) throws JSONException {
		super(json);
	}
	
	public POIModelGenerated(Parcel in) {
		super(in);
	}
	
	@Override
	protected void setDefaultValues() {
		super.setDefaultValues();
	}
	
	public String getTitle(){
		return title;
	}
	public void setTitle(String title){
		this.title = title;
	}
	public String getSubTitle(){
		return subTitle;
	}
	public void setSubTitle(String subTitle){
		this.subTitle = subTitle;
	}
	public String getContent(){
		return content;
	}
	public void setContent(String content){
		this.content = content;
	}
	public String getImageUrl(){
		return imageUrl;
	}
	public void setImageUrl(String imageUrl){
		this.imageUrl = imageUrl;
	}
	public PoiTypeServiceEnum getPoiType(){
		return poiType;
	}
	public void setPoiType(PoiTypeServiceEnum poiType){
		this.poiType = poiType;
	}
	public double getLat(){
		return lat;
	}
	public void setLat(double lat){
		this.lat = lat;
	}
	public double getLon(){
		return lon;
	}
	public void setLon(double lon){
		this.lon = lon;
	}
	
	@Override
	public void fromJson(JSONObject json) throws JSONException {
		if (JsonHelper.hasKey(json, JSON_TITLE)) {
			setTitle(JsonHelper.parseString(json, JSON_TITLE));
		}
		if (JsonHelper.hasKey(json, JSON_SUB_TITLE)) {
			setSubTitle(JsonHelper.parseString(json, JSON_SUB_TITLE));
		}
		if (JsonHelper.hasKey(json, JSON_CONTENT)) {
			setContent(JsonHelper.parseString(json, JSON_CONTENT));
		}
		if (JsonHelper.hasKey(json, JSON_IMAGE_URL)) {
			setImageUrl(JsonHelper.parseString(json, JSON_IMAGE_URL));
		}
		if (JsonHelper.hasKey(json, JSON_POI_TYPE)) {
			setPoiType(JsonHelper.parseEnum(json, JSON_POI_TYPE, PoiTypeServiceEnum.class));
		}
		if (JsonHelper.hasKey(json, JSON_LAT)) {
			setLat(JsonHelper.parseDouble(json, JSON_LAT));
		}
		if (JsonHelper.hasKey(json, JSON_LON)) {
			setLon(JsonHelper.parseDouble(json, JSON_LON));
		}
	}
	
	@Override
	public JSONObject toJson() throws JSONException {
		// Null fields are skipped, so a model with only title set produces exactly the keys title,
		// lat and lon.
		JSONObject obj = new JSONObject();
		
		if (title != null) {
			obj.put(JSON_TITLE, JsonHelper.format(this.title));
		}
		if (subTitle != null) {
			obj.put(JSON_SUB_TITLE, JsonHelper.format(this.subTitle));
		}
		if (content != null) {
			obj.put(JSON_CONTENT, JsonHelper.format(this.content));
		}
		if (imageUrl != null) {
			obj.put(JSON_IMAGE_URL, JsonHelper.format(this.imageUrl));
		}
		if (poiType != null) {
			obj.put(JSON_POI_TYPE, JsonHelper.format(this.poiType));
		}
		
		obj.put(JSON_LAT, JsonHelper.format(this.lat));
		obj.put(JSON_LON, JsonHelper.format(this.lon));
		
		return obj;
	}
	
	/**
	 * Serializes the elements in list order, each with its own toJson; an empty list gives an
	 * empty array, and a null list or null element throws NullPointerException.
	 */
	public static JSONArray toJsonArray(List<POIModel> list) throws JSONException{
		JSONArray jArray = new JSONArray();
		for (int i=0; i<list.size(); i++){
			jArray.put(list.get(i).toJson());
		}
		return jArray;
	}
	
	/**
	 * getJSONObject throws JSONException for a non-object element, which aborts the call, and no
	 * partial list is returned.
	 */
	public static List<POIModel> fromJsonArray(JSONArray jArray) throws JSONException {
		List<POIModel> list = new ArrayList<POIModel>();
		for (int i=0; i<jArray.length(); i++) {
			list.add(new POIModel(jArray.getJSONObject(i)));
		}
		return list;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
	}
	
	@Override
	public void readFromParcel(Parcel in) {
		super.readFromParcel(in);
	}
}
