/*
 * Carries a group of string fields, a nullable Integer italic value and a primitive long id, and
 * maps them to and from org.json objects. fromJson sets only the fields whose keys are present.
 * toJson emits the non-null fields and always the id. The static helpers convert whole arrays,
 * building a ReportParametresModel for each element and calling toJson on each one in list order.
 */
package com.ixravia.epalwq.api.model.generated;

import android.os.Parcel;

import com.ixravia.appbase.base.ModelBase;
import com.ixravia.appbase.helper.JsonHelper;
import com.ixravia.epalwq.api.model.ReportParametresModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ReportParametresModelGenerated extends ModelBase {
	
	/**
	 * id is a primitive long, so it starts at 0 and is always written; a model read from JSON with
	 * no "id" key still serializes an id derived from 0.
	 */
	protected long id;
	protected String parametre;
	protected String description;
	protected String expression;
	protected String method;
	protected String result;
	protected String parametric;
	/**
	 * The test dates are plain strings, read with parseString and written with format; no date
	 * parsing or range check happens in this class.
	 */
	protected String testStartDate;
	protected String testEndDate;
	/**
	 * Boxed so that an unset value (null) stays distinct from 0; toJson leaves the "italic" key
	 * out entirely when it is null.
	 */
	protected Integer italic;
	protected String name;
	protected static final String JSON_PARAMETRE = "parametre";
	protected static final String JSON_DESCRIPTION = "description";
	protected static final String JSON_EXPRESSION = "expression";
	protected static final String JSON_METHOD = "method";
	protected static final String JSON_RESULT = "result";
	protected static final String JSON_PARAMETRIC = "parametric";
	protected static final String JSON_TEST_START_DATE = "testStartDate";
	protected static final String JSON_TEST_END_DATE = "testEndDate";
	protected static final String JSON_ITALIC = "italic";
	protected static final String JSON_ID = "id";
	protected static final String JSON_NAME = "name";
	
	public ReportParametresModelGenerated() {
		super();
	}
	
	public ReportParametresModelGenerated(JSONObject json) throws JSONException {
		super(json);
	}
	
	public ReportParametresModelGenerated(Parcel in) {
		super(in);
	}
	
	@Override
	protected void setDefaultValues() {
		super.setDefaultValues();
	}
	
	public String getParametre(){
		return parametre;
	}
	public void setParametre(String parametre){
		this.parametre = parametre;
	}
	public String getDescription(){
		return description;
	}
	public void setDescription(String description){
		this.description = description;
	}
	public String getExpression(){
		return expression;
	}
	public void setExpression(String expression){
		this.expression = expression;
	}
	public String getMethod(){
		return method;
	}
	public void setMethod(String method){
		this.method = method;
	}
	public String getResult(){
		return result;
	}
	public void setResult(String result){
		this.result = result;
	}
	public String getParametric(){
		return parametric;
	}
	public void setParametric(String parametric){
		this.parametric = parametric;
	}
	public String getTestStartDate(){
		return testStartDate;
	}
	public void setTestStartDate(String testStartDate){
		this.testStartDate = testStartDate;
	}
	public String getTestEndDate(){
		return testEndDate;
	}
	public void setTestEndDate(String testEndDate){
		this.testEndDate = testEndDate;
	}
	public Integer getItalic(){
		return italic;
	}
	public void setItalic(Integer italic){
		this.italic = italic;
	}
	public long getId(){
		return id;
	}
	public void setId(long id){
		this.id = id;
	}
	public String getName(){
		return name;
	}
	public void setName(String name){
		this.name = name;
	}
	
	@Override
	public void fromJson(JSONObject json) throws JSONException {
		if (JsonHelper.hasKey(json, JSON_PARAMETRE)) {
			setParametre(JsonHelper.parseString(json, JSON_PARAMETRE));
		}
		if (JsonHelper.hasKey(json, JSON_DESCRIPTION)) {
			setDescription(JsonHelper.parseString(json, JSON_DESCRIPTION));
		}
		if (JsonHelper.hasKey(json, JSON_EXPRESSION)) {
			setExpression(JsonHelper.parseString(json, JSON_EXPRESSION));
		}
		if (JsonHelper.hasKey(json, JSON_METHOD)) {
			setMethod(JsonHelper.parseString(json, JSON_METHOD));
		}
		if (JsonHelper.hasKey(json, JSON_RESULT)) {
			setResult(JsonHelper.parseString(json, JSON_RESULT));
		}
		if (JsonHelper.hasKey(json, JSON_PARAMETRIC)) {
			setParametric(JsonHelper.parseString(json, JSON_PARAMETRIC));
		}
		if (JsonHelper.hasKey(json, JSON_TEST_START_DATE)) {
			setTestStartDate(JsonHelper.parseString(json, JSON_TEST_START_DATE));
		}
		if (JsonHelper.hasKey(json, JSON_TEST_END_DATE)) {
			setTestEndDate(JsonHelper.parseString(json, JSON_TEST_END_DATE));
		}
		if (JsonHelper.hasKey(json, JSON_ITALIC)) {
			setItalic(JsonHelper.parseNullableInt(json, JSON_ITALIC));
		}
		if (JsonHelper.hasKey(json, JSON_ID)) {
			setId(JsonHelper.parseLong(json, JSON_ID));
		}
		if (JsonHelper.hasKey(json, JSON_NAME)) {
			setName(JsonHelper.parseString(json, JSON_NAME));
		}
	}
	
	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject obj = new JSONObject();
		
		if (parametre != null) {
			obj.put(JSON_PARAMETRE, JsonHelper.format(this.parametre));
		}
		if (description != null) {
			obj.put(JSON_DESCRIPTION, JsonHelper.format(this.description));
		}
		if (expression != null) {
			obj.put(JSON_EXPRESSION, JsonHelper.format(this.expression));
		}
		if (method != null) {
			obj.put(JSON_METHOD, JsonHelper.format(this.method));
		}
		if (result != null) {
			obj.put(JSON_RESULT, JsonHelper.format(this.result));
		}
		if (parametric != null) {
			obj.put(JSON_PARAMETRIC, JsonHelper.format(this.parametric));
		}
		if (testStartDate != null) {
			obj.put(JSON_TEST_START_DATE, JsonHelper.format(this.testStartDate));
		}
		if (testEndDate != null) {
			obj.put(JSON_TEST_END_DATE, JsonHelper.format(this.testEndDate));
		}
		// intValue is called only inside the null check, since unboxing a null italic would throw
		// NullPointerException.
		if (italic != null) {
			obj.put(JSON_ITALIC, JsonHelper.format(this.italic.intValue()));
		}
		
		obj.put(JSON_ID, JsonHelper.format(this.id));
		
		if (name != null) {
			obj.put(JSON_NAME, JsonHelper.format(this.name));
		}
		
		return obj;
	}
	
	/**
	 * Preserves list order; an empty list yields an empty array, and a null list or a null element
	 * throws NullPointerException.
	 */
	public static JSONArray toJsonArray(List<ReportParametresModel> list) throws JSONException{
		JSONArray jArray = new JSONArray();
		for (int i=0; i<list.size(); i++){
			jArray.put(list.get(i).toJson());
		}
		return jArray;
	}
	
	/**
	 * Each element must be a JSON object, because getJSONObject throws JSONException otherwise;
	 * one bad element fails the whole call, with no partial result.
	 */
	public static List<ReportParametresModel> fromJsonArray(JSONArray jArray) throws JSONException {
		List<ReportParametresModel> list = new ArrayList<ReportParametresModel>();
		for (int i=0; i<jArray.length(); i++) {
			list.add(new ReportParametresModel(jArray.getJSONObject(i)));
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
