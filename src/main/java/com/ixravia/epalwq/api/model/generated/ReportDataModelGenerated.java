package com.ixravia.epalwq.api.model.generated;

import android.os.Parcel;

import com.ixravia.appbase.base.ModelBase;
import com.ixravia.appbase.helper.JsonHelper;
import com.ixravia.epalwq.api.model.ReportDataModel;
import com.ixravia.epalwq.api.model.ReportParametresModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Maps one report of a water-quality record to and from a JSON object: its description and its
 * list of parameters.
 */
public abstract class ReportDataModelGenerated extends ModelBase {

    protected static final String JSON_DESCRIPTION = "description";
    protected static final String JSON_DATA = "data";

    protected String description;

    protected List<ReportParametresModel> data;


    public ReportDataModelGenerated() {

        super();
    }

    public ReportDataModelGenerated(JSONObject jsonModel) throws JSONException{

        super(jsonModel);
    }

    public ReportDataModelGenerated(Parcel source) {

        super(source);
    }

    /**
     * data starts as an empty list, so a report without a "data" key can still be iterated.
     */
    protected void setDefaultValues() {

        super.setDefaultValues();

        data = new ArrayList<>();
    }

    public String getDescription() {
        
        return description;
    }

    public void setDescription(String description) {
    
        this.description = description;
    }

    public List<ReportParametresModel> getData() {
        
        return data;
    }

    /**
     * Stores the caller's list by reference, shared with getData and toJson.
     */
    public void setData(List<ReportParametresModel> data) {
    
        this.data = data;
    }

    /**
     * Only keys present in the input are applied; a missing key leaves the field as it was.
     */
    @Override
    public void fromJson(JSONObject jsonModel) throws JSONException {

        if (JsonHelper.hasKey(jsonModel, JSON_DESCRIPTION)) {
            setDescription(JsonHelper.parseString(jsonModel, JSON_DESCRIPTION));
        }

        // Replaces the whole list, and an empty array gives an empty list. A non-array value or a
        // non-object element throws JSONException after the description is already set.
        if (JsonHelper.hasKey(jsonModel, JSON_DATA)) {
            JSONArray jsonItems = jsonModel.getJSONArray(JSON_DATA);

            List<ReportParametresModel> items = new ArrayList<>();

            for (int index = 0; index < jsonItems.length(); index++) {
                items.add(new ReportParametresModel(jsonItems.getJSONObject(index)));
            }

            setData(items);
        }


    }

    @Override
    public JSONObject toJson() throws JSONException {

        JSONObject jsonObject = new JSONObject();

        if (description != null) {
            jsonObject.put(JSON_DESCRIPTION, JsonHelper.format(description));
        }

        if (data != null) {

            JSONArray jsonItems = new JSONArray();

            for (int index = 0; index < data.size(); index++) {
                // A null element in data throws NullPointerException here.
                jsonItems.put(data.get(index).toJson());
            }

            jsonObject.put(JSON_DATA, jsonItems);
        }


        return jsonObject;
    }


    public static JSONArray toJsonArray(List<ReportDataModel> models) throws JSONException{

        JSONArray jsonResponse = new JSONArray();

        for (int index = 0; index < models.size(); index++) {
            jsonResponse.put(models.get(index).toJson());
        }

        return jsonResponse;
    }

    /**
     * Builds one ReportDataModel per element, in order. A non-object element throws
     * JSONException, and nothing is returned.
     */
    public static List<ReportDataModel> fromJsonArray(JSONArray jsonArray) throws JSONException {

        List<ReportDataModel> result = new ArrayList<>();

        for (int index = 0; index < jsonArray.length(); index++) {
            result.add(new ReportDataModel(jsonArray.getJSONObject(index)));
        }

        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        super.writeToParcel(dest, flags);
    }

    @Override
    public void readFromParcel(Parcel source) {

        super.readFromParcel(source);
    }

}
