/*
 * Persists the same eight kinds of data as preference entries through PreferencesHelper, one entry
 * per type under a key returned by a protected get...Key method. Lists are written as the string
 * form of the model's toJsonArray result, the two single models as the string of their toJson
 * result, and the token as plain text. Load methods read the string back and rebuild it with
 * fromJsonArray or the model's JSONObject constructor. setup, or setContext, has to run first,
 * because every save, load and clear passes the stored context, which starts as null. For the
 * JSON-backed types, saving null removes the entry, and loading a missing or empty entry returns
 * null.
 */
package com.ixravia.epalwq.business.repository.generated;

import android.content.Context;

import com.ixravia.appbase.base.PreferenceDataRepositoryBase;
import com.ixravia.appbase.helper.PreferencesHelper;
import com.ixravia.appbase.helper.StringHelper;
import com.ixravia.epalwq.api.model.AboutUsModel;
import com.ixravia.epalwq.api.model.AppModel;
import com.ixravia.epalwq.api.model.POIModel;
import com.ixravia.epalwq.api.model.TimelineModel;
import com.ixravia.epalwq.api.model.WaterQualityInfoModel;
import com.ixravia.epalwq.api.model.WaterQualityModel;
import com.ixravia.epalwq.api.model.ZMCModel;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class PersistenceRepositoryGenerated extends PreferenceDataRepositoryBase {

    // ***************************************************************************
    // * CONSTANTS
    // ***************************************************************************

    private static final String APP = "App" ;
    /**
     * These strings are the preference keys used through the get...Key methods; changing one means
     * data saved earlier is no longer found under the new key.
     */
    private static final String WATER_QUALITY = "WaterQuality" ;
    private static final String Z_MC = "ZMC" ;
    private static final String TOKEN = "Token" ;
    private static final String TIMELINE = "Timeline" ;
    private static final String POI = "Poi" ;
    private static final String WATER_QUALITY_INFO = "WaterQualityInfo" ;
    private static final String ABOUT_US = "AboutUs" ;

    // ***************************************************************************
    // * ATTRIBUTES
    // ***************************************************************************

    private Context context = null ;

    // ***************************************************************************
    // * ACCESSORS
    // ***************************************************************************

    public void setContext(Context context) {
        // Kept for every later PreferencesHelper call; no null check is made here.
        this.context = context ;
    }

    // ***************************************************************************
    // * METHODS
    // ***************************************************************************

    public void setup(Context context) {
        // Only stores the context; it must run before any save, load or clear method.
        setContext(context);
    }
    public void saveApp(List<AppModel> app) throws JSONException {
        // Stays null when app is null, which sends control to the removal branch below.
        String jsonString = null ;
        if (app != null) {
            JSONArray jsonArray = AppModel.toJsonArray(app) ;
            // The second null check also covers a null result from toString, in which case the
            // entry is removed rather than written.
            jsonString = jsonArray.toString();
        }

        if (jsonString != null) {
            PreferencesHelper.setPreferences(this.context, getAppKey(), jsonString) ;
        } else {
            // Removing the key, rather than storing an empty string, lets loadApp return null for
            // it. Example: saveApp(null) removes "App", then loadApp reads null and returns null.
            clearApp();
        }
    }
    public List<AppModel> loadApp() throws JSONException {
        List<AppModel> ret = null;
        // The null default makes a missing key come back as null.
        String jsonString = PreferencesHelper.getPreferences(this.context, getAppKey(), null);
        // An empty stored string is treated like a missing key and gives null; text that is not a
        // JSON array makes the JSONArray constructor throw JSONException to the caller.
        if (!StringHelper.isNullOrEmpty(jsonString)) {
            JSONArray jsonArray = new JSONArray(jsonString) ;
            ret = AppModel.fromJsonArray(jsonArray);
        }
        return ret;
    }
    public void clearApp() {
        // Deletes the entry under getAppKey, so a subclass override of that key is honoured here
        // too.
        PreferencesHelper.removePreferences(this.context, getAppKey());
    }
    /**
     * Same save pattern as saveApp, using WaterQualityModel.toJsonArray and getWaterQualityKey.
     */
    public void saveWaterQuality(List<WaterQualityModel> waterQuality) throws JSONException {
        String jsonString = null ;
        if (waterQuality != null) {
            JSONArray jsonArray = WaterQualityModel.toJsonArray(waterQuality) ;
            jsonString = jsonArray.toString();
        }

        if (jsonString != null) {
            PreferencesHelper.setPreferences(this.context, getWaterQualityKey(), jsonString) ;
        } else {
            clearWaterQuality();
        }
    }
    /**
     * Returns null when the entry is missing or empty, otherwise the list built by
     * WaterQualityModel.fromJsonArray.
     */
    public List<WaterQualityModel> loadWaterQuality() throws JSONException {
        List<WaterQualityModel> ret = null;
        String jsonString = PreferencesHelper.getPreferences(this.context, getWaterQualityKey(), null);
        if (!StringHelper.isNullOrEmpty(jsonString)) {
            JSONArray jsonArray = new JSONArray(jsonString) ;
            ret = WaterQualityModel.fromJsonArray(jsonArray);
        }
        return ret;
    }
    public void clearWaterQuality() {
        PreferencesHelper.removePreferences(this.context, getWaterQualityKey());
    }
    /**
     * Same pattern for ZMC lists under getZMCKey; a null list removes the entry.
     */
    public void saveZMC(List<ZMCModel> zMC) throws JSONException {
        String jsonString = null ;
        if (zMC != null) {
            JSONArray jsonArray = ZMCModel.toJsonArray(zMC) ;
            jsonString = jsonArray.toString();
        }

        if (jsonString != null) {
            PreferencesHelper.setPreferences(this.context, getZMCKey(), jsonString) ;
        } else {
            clearZMC();
        }
    }
    /**
     * A missing or empty entry gives null; malformed text throws JSONException from the JSONArray
     * constructor.
     */
    public List<ZMCModel> loadZMC() throws JSONException {
        List<ZMCModel> ret = null;
        String jsonString = PreferencesHelper.getPreferences(this.context, getZMCKey(), null);
        if (!StringHelper.isNullOrEmpty(jsonString)) {
            JSONArray jsonArray = new JSONArray(jsonString) ;
            ret = ZMCModel.fromJsonArray(jsonArray);
        }
        return ret;
    }
    public void clearZMC() {
        PreferencesHelper.removePreferences(this.context, getZMCKey());
    }
    public void saveToken(String token) {
        // No JSON step and no null check: the token string, null included, is passed straight to
        // PreferencesHelper.
        PreferencesHelper.setPreferences(this.context, getTokenKey(), token) ;
    }
    public String loadToken() {
        // Returns null when no token is stored; unlike the JSON loaders, an empty string is
        // returned as is rather than as null.
        return PreferencesHelper.getPreferences(this.context, getTokenKey(), null);
    }
    public void clearToken() {
        PreferencesHelper.removePreferences(this.context, getTokenKey());
    }
    /**
     * Timeline lists follow the saveApp pattern under getTimelineKey.
     */
    public void saveTimeline(List<TimelineModel> timeline) throws JSONException {
        String jsonString = null ;
        if (timeline != null) {
            JSONArray jsonArray = TimelineModel.toJsonArray(timeline) ;
            jsonString = jsonArray.toString();
        }

        if (jsonString != null) {
            PreferencesHelper.setPreferences(this.context, getTimelineKey(), jsonString) ;
        } else {
            clearTimeline();
        }
    }
    public List<TimelineModel> loadTimeline() throws JSONException {
        List<TimelineModel> ret = null;
        String jsonString = PreferencesHelper.getPreferences(this.context, getTimelineKey(), null);
        // Same empty-or-missing check as the other loaders, run before parsing.
        if (!StringHelper.isNullOrEmpty(jsonString)) {
            JSONArray jsonArray = new JSONArray(jsonString) ;
            ret = TimelineModel.fromJsonArray(jsonArray);
        }
        return ret;
    }
    public void clearTimeline() {
        PreferencesHelper.removePreferences(this.context, getTimelineKey());
    }
    /**
     * POI lists use the same pattern under getPoiKey, with POIModel.toJsonArray.
     */
    public void savePoi(List<POIModel> poi) throws JSONException {
        String jsonString = null ;
        if (poi != null) {
            JSONArray jsonArray = POIModel.toJsonArray(poi) ;
            jsonString = jsonArray.toString();
        }

        if (jsonString != null) {
            PreferencesHelper.setPreferences(this.context, getPoiKey(), jsonString) ;
        } else {
            clearPoi();
        }
    }
    public List<POIModel> loadPoi() throws JSONException {
        List<POIModel> ret = null;
        String jsonString = PreferencesHelper.getPreferences(this.context, getPoiKey(), null);
        if (!StringHelper.isNullOrEmpty(jsonString)) {
            JSONArray jsonArray = new JSONArray(jsonString) ;
            ret = POIModel.fromJsonArray(jsonArray);
        }
        return ret;
    }
    public void clearPoi() {
        PreferencesHelper.removePreferences(this.context, getPoiKey());
    }
    public void saveWaterQualityInfo(WaterQualityInfoModel waterQualityInfo) throws JSONException {
        String jsonString = null ;
        if (waterQualityInfo != null) {
            // Single model: its toJson result is stored as a JSON object string rather than an
            // array.
            JSONObject jsonObject = waterQualityInfo.toJson() ;
            jsonString = jsonObject.toString();
        }

        if (jsonString != null) {
            PreferencesHelper.setPreferences(this.context, getWaterQualityInfoKey(), jsonString) ;
        } else {
            clearWaterQualityInfo();
        }
    }
    public WaterQualityInfoModel loadWaterQualityInfo() throws JSONException {
        WaterQualityInfoModel ret = null;
        String jsonString = PreferencesHelper.getPreferences(this.context, getWaterQualityInfoKey(), null);
        if (!StringHelper.isNullOrEmpty(jsonString)) {
            // Parsed as a JSONObject, so stored text that is not a JSON object throws
            // JSONException.
            JSONObject jsonObject = new JSONObject(jsonString) ;
            ret = new WaterQualityInfoModel(jsonObject);
        }
        return ret;
    }
    public void clearWaterQualityInfo() {
        PreferencesHelper.removePreferences(this.context, getWaterQualityInfoKey());
    }
    /**
     * Same single-object pattern as saveWaterQualityInfo, under getAboutUsKey; null removes the
     * entry.
     */
    public void saveAboutUs(AboutUsModel aboutUs) throws JSONException {
        String jsonString = null ;
        if (aboutUs != null) {
            JSONObject jsonObject = aboutUs.toJson() ;
            jsonString = jsonObject.toString();
        }

        if (jsonString != null) {
            PreferencesHelper.setPreferences(this.context, getAboutUsKey(), jsonString) ;
        } else {
            clearAboutUs();
        }
    }
    public AboutUsModel loadAboutUs() throws JSONException {
        AboutUsModel ret = null;
        String jsonString = PreferencesHelper.getPreferences(this.context, getAboutUsKey(), null);
        if (!StringHelper.isNullOrEmpty(jsonString)) {
            JSONObject jsonObject = new JSONObject(jsonString) ;
            // Rebuilt through the AboutUsModel JSONObject constructor.
            ret = new AboutUsModel(jsonObject);
        }
        return ret;
    }
    public void clearAboutUs() {
        PreferencesHelper.removePreferences(this.context, getAboutUsKey());
    }

    // ***************************************************************************
    // * KEYS
    // ***************************************************************************
    protected String getAboutUsKey() {
        // Protected key getters let a subclass rename a key; save, load and clear for one type all
        // call the same getter, so an override moves all three together.
        return ABOUT_US ;
    }
    protected String getAppKey() {
        return APP ;
    }
    protected String getPoiKey() {
        return POI ;
    }
    protected String getTimelineKey() {
        return TIMELINE ;
    }
    protected String getTokenKey() {
        return TOKEN ;
    }
    protected String getWaterQualityInfoKey() {
        return WATER_QUALITY_INFO ;
    }
    protected String getWaterQualityKey() {
        return WATER_QUALITY ;
    }
    protected String getZMCKey() {
        return Z_MC ;
    }
}
