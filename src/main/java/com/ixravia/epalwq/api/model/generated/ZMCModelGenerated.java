/*
 * Maps one ZMC record between JSON and fields: a numeric code, two text identifiers, an entity, a
 * logo and a list of LocationModel polygons. Static list helpers wrap these per-record methods and
 * build ZMCModel instances. fromJson copies each present key through the setters and rebuilds the
 * polygon list, and toJson emits the same keys, skipping null references. Parcel handling is left
 * entirely to ModelBase.
 */
package com.ixravia.epalwq.api.model.generated;

import android.os.Parcel;

import com.ixravia.appbase.base.ModelBase;
import com.ixravia.appbase.helper.JsonHelper;
import com.ixravia.epalwq.api.model.LocationModel;
import com.ixravia.epalwq.api.model.ZMCModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ZMCModelGenerated extends ModelBase {

    /**
     * Key spellings differ in case: "Code" and "ZMCName" start upper-case while "zMCCode" does
     * not, and JSON keys are case-sensitive, so payloads must match each exactly.
     */
    protected static final String JSON_CODE = "Code";
    protected static final String JSON_Z_MC_CODE = "zMCCode";
    protected static final String JSON_Z_MC_NAME = "ZMCName";
    /**
     * The entity field is read from and written to the "entidade" key.
     */
    protected static final String JSON_ENTITY = "entidade";
    protected static final String JSON_LOGO = "logo";
    protected static final String JSON_POLYGONS = "polygons";

    /**
     * Primitive, so code defaults to 0 and toJson always writes it.
     */
    protected long code;

    protected String zMCCode;

    protected String zMCName;

    protected String entity;

    protected String logo;

    protected List<LocationModel> polygons;


    public ZMCModelGenerated() {

        super();
    }

    public ZMCModelGenerated(JSONObject jsonModel) throws JSONException{

        super(jsonModel);
    }

    public ZMCModelGenerated(Parcel source) {

        super(source);
    }

    protected void setDefaultValues() {

        super.setDefaultValues();
        
    }

    public long getCode() {
        
        return code;
    }

    public void setCode(long code) {
    
        this.code = code;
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

    public String getEntity() {
        
        return entity;
    }

    public void setEntity(String entity) {
    
        this.entity = entity;
    }

    public String getLogo() {
        
        return logo;
    }

    public void setLogo(String logo) {
    
        this.logo = logo;
    }

    public List<LocationModel> getPolygons() {
        
        return polygons;
    }

    public void setPolygons(List<LocationModel> polygons) {
    
        this.polygons = polygons;
    }

    /**
     * Absent keys leave fields as they were and present ones overwrite them, so repeated calls
     * merge.
     */
    @Override
    public void fromJson(JSONObject jsonModel) throws JSONException {

        if (JsonHelper.hasKey(jsonModel, JSON_CODE)) {
            setCode(JsonHelper.parseLong(jsonModel, JSON_CODE));
        }

        if (JsonHelper.hasKey(jsonModel, JSON_Z_MC_CODE)) {
            setZMCCode(JsonHelper.parseString(jsonModel, JSON_Z_MC_CODE));
        }

        if (JsonHelper.hasKey(jsonModel, JSON_Z_MC_NAME)) {
            setZMCName(JsonHelper.parseString(jsonModel, JSON_Z_MC_NAME));
        }

        if (JsonHelper.hasKey(jsonModel, JSON_ENTITY)) {
            setEntity(JsonHelper.parseString(jsonModel, JSON_ENTITY));
        }

        if (JsonHelper.hasKey(jsonModel, JSON_LOGO)) {
            setLogo(JsonHelper.parseString(jsonModel, JSON_LOGO));
        }

        if (JsonHelper.hasKey(jsonModel, JSON_POLYGONS)) {
            // A non-array value or non-object element throws JSONException and stops parsing;
            // fields set earlier in this call keep their new values.
            JSONArray jsonItems = jsonModel.getJSONArray(JSON_POLYGONS);

            // Always a new list, so an empty array yields an empty list and any earlier polygons
            // list is replaced.
            List<LocationModel> items = new ArrayList<>();

            for (int index = 0; index < jsonItems.length(); index++) {
                items.add(new LocationModel(jsonItems.getJSONObject(index)));
            }

            setPolygons(items);
        }


    }

    /**
     * Null reference fields are omitted, while code appears even when it is 0.
     */
    @Override
    public JSONObject toJson() throws JSONException {

        JSONObject jsonObject = new JSONObject();

        jsonObject.put(JSON_CODE, JsonHelper.format(code));

        if (zMCCode != null) {
            jsonObject.put(JSON_Z_MC_CODE, JsonHelper.format(zMCCode));
        }

        if (zMCName != null) {
            jsonObject.put(JSON_Z_MC_NAME, JsonHelper.format(zMCName));
        }

        if (entity != null) {
            jsonObject.put(JSON_ENTITY, JsonHelper.format(entity));
        }

        if (logo != null) {
            jsonObject.put(JSON_LOGO, JsonHelper.format(logo));
        }

        if (polygons != null) {

            JSONArray jsonItems = new JSONArray();

            // Polygon order is preserved, with each entry serialized by its own toJson.
            for (int index = 0; index < polygons.size(); index++) {
                jsonItems.put(polygons.get(index).toJson());
            }

            jsonObject.put(JSON_POLYGONS, jsonItems);
        }


        return jsonObject;
    }


    /**
     * An empty list gives an empty array; a null list throws NullPointerException.
     */
    public static JSONArray toJsonArray(List<ZMCModel> models) throws JSONException{

        JSONArray jsonResponse = new JSONArray();

        for (int index = 0; index < models.size(); index++) {
            jsonResponse.put(models.get(index).toJson());
        }

        return jsonResponse;
    }

    /**
     * Each element becomes a ZMCModel via its JSONObject constructor, in array order.
     */
    public static List<ZMCModel> fromJsonArray(JSONArray jsonArray) throws JSONException {

        List<ZMCModel> result = new ArrayList<>();

        for (int index = 0; index < jsonArray.length(); index++) {
            result.add(new ZMCModel(jsonArray.getJSONObject(index)));
        }

        return result;
    }

    /**
     * Only ModelBase's data goes into the Parcel; fields declared here are not written, and any
     * that are added must be read back in readFromParcel in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        super.writeToParcel(dest, flags);
    }

    @Override
    public void readFromParcel(Parcel source) {

        super.readFromParcel(source);
    }

}
