/*
 * Holds two titles, two content strings and a disclaimer, and maps them to and from org.json
 * objects, singly or as arrays. fromJson applies only the keys that are present, through the
 * setters. toJson writes only the non-null fields, so a fresh, unset model yields an empty object.
 * The numbered fields pair by suffix only in their key names (title1 with "title1", content2 with
 * "content2"); nothing here links a title to its content.
 */
package com.ixravia.epalwq.api.model.generated;

import android.os.Parcel;

import com.ixravia.appbase.base.ModelBase;
import com.ixravia.appbase.helper.JsonHelper;
import com.ixravia.epalwq.api.model.WaterQualityInfoModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class WaterQualityInfoModelGenerated extends ModelBase {
	
	protected String title1;
	protected String title2;
	protected String content1;
	protected String content2;
	protected String disclaimer;
	protected static final String JSON_TITLE1 = "title1";
	protected static final String JSON_TITLE2 = "title2";
	protected static final String JSON_CONTENT1 = "content1";
	protected static final String JSON_CONTENT2 = "content2";
	protected static final String JSON_DISCLAIMER = "disclaimer";
	
	public WaterQualityInfoModelGenerated() {
		super();
	}
	
	public WaterQualityInfoModelGenerated(JSONObject json) throws JSONException {
		super(json);
	}
	
	public WaterQualityInfoModelGenerated(Parcel in) {
		super(in);
	}
	
	@Override
	protected void setDefaultValues() {
		super.setDefaultValues();
	}
	
	public String getTitle1(){
		return title1;
	}
	public void setTitle1(String title1){
		this.title1 = title1;
	}
	public String getTitle2(){
		return title2;
	}
	public void setTitle2(String title2){
		this.title2 = title2;
	}
	public String getContent1(){
		return content1;
	}
	public void setContent1(String content1){
		this.content1 = content1;
	}
	public String getContent2(){
		return content2;
	}
	public void setContent2(String content2){
		this.content2 = content2;
	}
	public String getDisclaimer(){
		return disclaimer;
	}
	public void setDisclaimer(String disclaimer){
		this.disclaimer = disclaimer;
	}
	
	@Override
	public void fromJson(JSONObject json) throws JSONException {
		if (JsonHelper.hasKey(json, JSON_TITLE1)) {
			setTitle1(JsonHelper.parseString(json, JSON_TITLE1));
		}
		if (JsonHelper.hasKey(json, JSON_TITLE2)) {
			setTitle2(JsonHelper.parseString(json, JSON_TITLE2));
		}
		if (JsonHelper.hasKey(json, JSON_CONTENT1)) {
			setContent1(JsonHelper.parseString(json, JSON_CONTENT1));
		}
		if (JsonHelper.hasKey(json, JSON_CONTENT2)) {
			setContent2(JsonHelper.parseString(json, JSON_CONTENT2));
		}
		if (JsonHelper.hasKey(json, JSON_DISCLAIMER)) {
			setDisclaimer(JsonHelper.parseString(json, JSON_DISCLAIMER));
		}
	}
	
	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject obj = new JSONObject();
		
		if (title1 != null) {
			obj.put(JSON_TITLE1, JsonHelper.format(this.title1));
		}
		if (title2 != null) {
			obj.put(JSON_TITLE2, JsonHelper.format(this.title2));
		}
		if (content1 != null) {
			obj.put(JSON_CONTENT1, JsonHelper.format(this.content1));
		}
		if (content2 != null) {
			obj.put(JSON_CONTENT2, JsonHelper.format(this.content2));
		}
		if (disclaimer != null) {
			obj.put(JSON_DISCLAIMER, JsonHelper.format(this.disclaimer));
		}
		
		return obj;
	}
	
	/**
	 * Serializes in list order, calling each element's toJson; a null list or element throws
	 * NullPointerException.
	 */
	public static JSONArray toJsonArray(List<WaterQualityInfoModel> list) throws JSONException{
		JSONArray jArray = new JSONArray();
		for (int i=0; i<list.size(); i++){
			jArray.put(list.get(i).toJson());
		}
		return jArray;
	}
	
	/**
	 * Builds a WaterQualityInfoModel for each array element in order; an empty array returns an
	 * empty list, and a non-object element makes getJSONObject throw JSONException.
	 */
	public static List<WaterQualityInfoModel> fromJsonArray(JSONArray jArray) throws JSONException {
		List<WaterQualityInfoModel> list = new ArrayList<WaterQualityInfoModel>();
		for (int i=0; i<jArray.length(); i++) {
			list.add(new WaterQualityInfoModel(jArray.getJSONObject(i)));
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
