/*
 * Maps one water-quality record between a JSON object and typed fields, and turns lists of such
 * records into JSON arrays and back. fromJson reads each known key into its field through the
 * setters, building a fresh list of ReportDataModel for the nested "report" array. toJson walks
 * the same fields in the same order and emits a new JSONObject. The two static helpers apply these
 * per-record methods element by element, creating the concrete WaterQualityModel subclass on the
 * way in. The Parcel methods delegate to ModelBase and add no fields of their own.
 */
package com.ixravia.epalwq.api.model.generated;

import android.os.Parcel;

import com.ixravia.appbase.base.ModelBase;
import com.ixravia.appbase.helper.JsonHelper;
import com.ixravia.epalwq.api.model.ReportDataModel;
import com.ixravia.epalwq.api.model.WaterQualityModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract; fromJsonArray builds WaterQualityModel instances, so that subclass is the concrete
 * type used when lists are parsed.
 */
public abstract class WaterQualityModelGenerated extends ModelBase {

    /**
     * Keys are matched exactly, case included, and fromJson and toJson share these constants, so
     * renaming one changes both reading and writing.
     */
    protected static final String JSON_REPORT_ID = "reportId";
    protected static final String JSON_ENTIDADE = "entidade";
    protected static final String JSON_SAMPLE_POINT = "samplePoint";
    protected static final String JSON_Z_MC_CODE = "zMCCode";
    protected static final String JSON_Z_MC_NAME = "zMCName";
    protected static final String JSON_SAFETY = "safety";
    protected static final String JSON_POPULATION_SERVED = "populationServed";
    protected static final String JSON_WATER_VOLUME = "waterVolume";
    protected static final String JSON_DISTRICT = "district";
    protected static final String JSON_NUMBER_SAMPLINGS = "numberSamplings";
    protected static final String JSON_REPORT = "report";
    protected static final String JSON_ID = "id";
    protected static final String JSON_NAME = "name";
    protected static final String JSON_DESCRIPTION = "description";

    protected String reportId;

    protected String entidade;

    protected String samplePoint;

    protected String zMCCode;

    protected String zMCName;

    /**
     * Boxed types let safety, populationServed and waterVolume stay null, which toJson treats as
     * absent and omits.
     */
    protected Double safety;

    protected Integer populationServed;

    protected Integer waterVolume;

    protected String district;

    /**
     * Unlike the count fields above, numberSamplings is held as a String and read with parseString
     * rather than a numeric parser.
     */
    protected String numberSamplings;

    protected List<ReportDataModel> report;

    /**
     * Primitive long, so it is 0 until set and toJson always writes it; it cannot signal absence
     * the way the boxed fields do.
     */
    protected long id;

    protected String name;

    protected String description;


    public WaterQualityModelGenerated() {

        super();
    }

    public WaterQualityModelGenerated(JSONObject jsonModel) throws JSONException{

        super(jsonModel);
    }

    public WaterQualityModelGenerated(Parcel source) {

        super(source);
    }

    /**
     * Sets no defaults of its own, so a fresh instance holds null in every reference field and 0
     * in id.
     */
    protected void setDefaultValues() {

        super.setDefaultValues();
        
    }

    public String getReportId() {
        
        return reportId;
    }

    public void setReportId(String reportId) {
    
        this.reportId = reportId;
    }

    public String getEntidade() {
        
        return entidade;
    }

    public void setEntidade(String entidade) {
    
        this.entidade = entidade;
    }

    public String getSamplePoint() {
        
        return samplePoint;
    }

    public void setSamplePoint(String samplePoint) {
    
        this.samplePoint = samplePoint;
    }

    public String getZMCCode() {
        
        return zMCCode;
    }

    public void setZMCCode(String zMCCode) {
    
        this.zMCCode = zMCCode;
    }

    public String getZMCName() {
        
        return zMCName;
    }

    public void setZMCName(String zMCName) {
    
        this.zMCName = zMCName;
    }

    public Double getSafety() {
        
        return safety;
    }

    public void setSafety(Double safety) {
    
        this.safety = safety;
    }

    public Integer getPopulationServed() {
        
        return populationServed;
    }

    public void setPopulationServed(Integer populationServed) {
    
        this.populationServed = populationServed;
    }

    public Integer getWaterVolume() {
        
        return waterVolume;
    }

    public void setWaterVolume(Integer waterVolume) {
    
        this.waterVolume = waterVolume;
    }

    public String getDistrict() {
        
        return district;
    }

    public void setDistrict(String district) {
    
        this.district = district;
    }

    public String getNumberSamplings() {
        
        return numberSamplings;
    }

    public void setNumberSamplings(String numberSamplings) {
    
        this.numberSamplings = numberSamplings;
    }

    public List<ReportDataModel> getReport() {
        
        return report;
    }

    public void setReport(List<ReportDataModel> report) {
    
        this.report = report;
    }

    public long getId() {
        
        return id;
    }

    public void setId(long id) {
    
        this.id = id;
    }

    public String getName() {
        
        return name;
    }

    public void setName(String name) {
    
        this.name = name;
    }

    public String getDescription() {
        
        return description;
    }

    public void setDescription(String description) {
    
        this.description = description;
    }

    /**
     * Reads only the keys that are present; a missing key leaves that field's current value
     * untouched, so calling this on an already filled object merges into it rather than resetting
     * it.
     */
    @Override
    public void fromJson(JSONObject jsonModel) throws JSONException {

        if (JsonHelper.hasKey(jsonModel, JSON_REPORT_ID)) {
            setReportId(JsonHelper.parseString(jsonModel, JSON_REPORT_ID));
        }

        if (JsonHelper.hasKey(jsonModel, JSON_ENTIDADE)) {
            setEntidade(JsonHelper.parseString(jsonModel, JSON_ENTIDADE));
        }

        if (JsonHelper.hasKey(jsonModel, JSON_SAMPLE_POINT)) {
            setSamplePoint(JsonHelper.parseString(jsonModel, JSON_SAMPLE_POINT));
        }

        if (JsonHelper.hasKey(jsonModel, JSON_Z_MC_CODE)) {
            setZMCCode(JsonHelper.parseString(jsonModel, JSON_Z_MC_CODE));
        }

        if (JsonHelper.hasKey(jsonModel, JSON_Z_MC_NAME)) {
            setZMCName(JsonHelper.parseString(jsonModel, JSON_Z_MC_NAME));
        }

        if (JsonHelper.hasKey(jsonModel, JSON_SAFETY)) {
            setSafety(JsonHelper.parseNullableDouble(jsonModel, JSON_SAFETY));
        }

        if (JsonHelper.hasKey(jsonModel, JSON_POPULATION_SERVED)) {
            setPopulationServed(JsonHelper.parseNullableInt(jsonModel, JSON_POPULATION_SERVED));
        }

        if (JsonHelper.hasKey(jsonModel, JSON_WATER_VOLUME)) {
            setWaterVolume(JsonHelper.parseNullableInt(jsonModel, JSON_WATER_VOLUME));
        }

        if (JsonHelper.hasKey(jsonModel, JSON_DISTRICT)) {
            setDistrict(JsonHelper.parseString(jsonModel, JSON_DISTRICT));
        }

        if (JsonHelper.hasKey(jsonModel, JSON_NUMBER_SAMPLINGS)) {
            setNumberSamplings(JsonHelper.parseString(jsonModel, JSON_NUMBER_SAMPLINGS));
        }

        if (JsonHelper.hasKey(jsonModel, JSON_REPORT)) {
            // getJSONArray throws JSONException when the value is not an array, and getJSONObject
            // does the same for any element that is not an object, aborting the rest of the parse.
            JSONArray jsonItems = jsonModel.getJSONArray(JSON_REPORT);

            // A fresh list replaces any previous report list; an empty JSON array gives an empty
            // list, not null.
            List<ReportDataModel> items = new ArrayList<>();

            for (int index = 0; index < jsonItems.length(); index++) {
                items.add(new ReportDataModel(jsonItems.getJSONObject(index)));
            }

            setReport(items);
        }

        if (JsonHelper.hasKey(jsonModel, JSON_ID)) {
            setId(JsonHelper.parseLong(jsonModel, JSON_ID));
        }

        if (JsonHelper.hasKey(jsonModel, JSON_NAME)) {
            setName(JsonHelper.parseString(jsonModel, JSON_NAME));
        }

        if (JsonHelper.hasKey(jsonModel, JSON_DESCRIPTION)) {
            setDescription(JsonHelper.parseString(jsonModel, JSON_DESCRIPTION));
        }


    }

    /**
     * Builds a new object on each call; null fields are left out, so keys that were missing on
     * input stay missing on output.
     */
    @Override
    public JSONObject toJson() throws JSONException {

        JSONObject jsonObject = new JSONObject();

        if (reportId != null) {
            jsonObject.put(JSON_REPORT_ID, JsonHelper.format(reportId));
        }

        if (entidade != null) {
            jsonObject.put(JSON_ENTIDADE, JsonHelper.format(entidade));
        }

        if (samplePoint != null) {
            jsonObject.put(JSON_SAMPLE_POINT, JsonHelper.format(samplePoint));
        }

        // put is called for zMCCode without the null check that every other reference field gets.
        jsonObject.put(JSON_Z_MC_CODE, JsonHelper.format(zMCCode));

        if (zMCName != null) {
            jsonObject.put(JSON_Z_MC_NAME, JsonHelper.format(zMCName));
        }

        if (safety != null) {
            jsonObject.put(JSON_SAFETY, JsonHelper.format(safety));
        }

        if (populationServed != null) {
            // Unboxing with intValue is reached only after the null check; for example, a
            // populationServed of 1500 is passed on as the int 1500.
            jsonObject.put(JSON_POPULATION_SERVED, JsonHelper.format(populationServed.intValue()));
        }

        if (waterVolume != null) {
            jsonObject.put(JSON_WATER_VOLUME, JsonHelper.format(waterVolume.intValue()));
        }

        if (district != null) {
            jsonObject.put(JSON_DISTRICT, JsonHelper.format(district));
        }

        if (numberSamplings != null) {
            jsonObject.put(JSON_NUMBER_SAMPLINGS, JsonHelper.format(numberSamplings));
        }

        // Items are serialized in list order, each through its own toJson, so index 0 in the list
        // is index 0 in the array.
        if (report != null) {

            JSONArray jsonItems = new JSONArray();

            for (int index = 0; index < report.size(); index++) {
                jsonItems.put(report.get(index).toJson());
            }

            jsonObject.put(JSON_REPORT, jsonItems);
        }

        // Written unconditionally; an id that was never set appears as 0.
        jsonObject.put(JSON_ID, JsonHelper.format(id));

        if (name != null) {
            jsonObject.put(JSON_NAME, JsonHelper.format(name));
        }

        if (description != null) {
            jsonObject.put(JSON_DESCRIPTION, JsonHelper.format(description));
        }


        return jsonObject;
    }


    /**
     * Converts each model in list order; a null list or null element throws NullPointerException,
     * and an empty list yields an empty array.
     */
    public static JSONArray toJsonArray(List<WaterQualityModel> models) throws JSONException{

        JSONArray jsonResponse = new JSONArray();

        for (int index = 0; index < models.size(); index++) {
            jsonResponse.put(models.get(index).toJson());
        }

        return jsonResponse;
    }

    /**
     * Creates one WaterQualityModel per element through its JSONObject constructor, keeping order;
     * an element that is not an object throws JSONException.
     */
    public static List<WaterQualityModel> fromJsonArray(JSONArray jsonArray) throws JSONException {

        List<WaterQualityModel> result = new ArrayList<>();

        for (int index = 0; index < jsonArray.length(); index++) {
            result.add(new WaterQualityModel(jsonArray.getJSONObject(index)));
        }

        return result;
    }

    /**
     * None of the fields declared in this class are written here; if any are added, readFromParcel
     * must read them back in the same order, since Parcel reads are positional.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        super.writeToParcel(dest, flags);
    }

    /**
     * Mirrors writeToParcel by delegating alone, which keeps read and write order aligned.
     */
    @Override
    public void readFromParcel(Parcel source) {

        super.readFromParcel(source);
    }

}
