/*
 * Holds a title, subtitle and content string and converts them to and from org.json objects,
 * singly or as lists. fromJson and toJson use the same three key constants, so a value written by
 * toJson is read back by fromJson under the same name. The list helpers build one TimelineModel
 * per array element.
 */
package com.ixravia.epalwq.api.model.generated;

import android.os.Parcel;

import com.ixravia.appbase.base.ModelBase;
import com.ixravia.appbase.helper.JsonHelper;
import com.ixravia.epalwq.api.model.TimelineModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class TimelineModelGenerated extends ModelBase {
	
	protected String title;
	protected String subTitle;
	protected String content;
	protected static final String JSON_TITLE = "title";
	protected static final String JSON_SUB_TITLE = "subTitle";
	protected static final String JSON_CONTENT = "content";
	
	public TimelineModelGenerated() {
		super();
	}
	
	public TimelineModelGenerated(JSONObject json) throws JSONException {
		super(json);
	}
	
	public TimelineModelGenerated(Parcel in) {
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
	}
	
	@Override
	public JSONObject toJson() throws JSONException {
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
		
		return obj;
	}
	
	/**
	 * Iterates in list order; a null list or element throws NullPointerException, and an empty
	 * list gives an empty array.
	 */
	public static JSONArray toJsonArray(List<TimelineModel> list) throws JSONException{
		JSONArray jArray = new JSONArray();
		for (int i=0; i<list.size(); i++){
			jArray.put(list.get(i).toJson());
		}
		return jArray;
	}
	
	/**
	 * A non-object element makes getJSONObject throw JSONException, which ends the call without
	 * returning a list.
	 */
	public static List<TimelineModel> fromJsonArray(JSONArray jArray) throws JSONException {
		List<TimelineModel> list = new ArrayList<TimelineModel>();
		for (int i=0; i<jArray.length(); i++) {
			list.add(new TimelineModel(jArray.getJSONObject(i)));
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
