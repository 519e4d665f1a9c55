/*
 * Keeps in-memory copies of eight values on top of MemoryCacheRepositoryBase: five lists, plus a
 * token, a water quality info model and an about-us model. The five list getters create and store
 * an empty ArrayList when their field is null, so they never return null, while getToken,
 * getWaterQualityInfo and getAboutUs return null until set. Setters store the reference they are
 * given, so the cache and the caller share one list object. Each clear method resets one field to
 * null, and clearAll runs all eight.
 */
package com.ixravia.epalwq.business.repository.generated;

import com.ixravia.appbase.base.MemoryCacheRepositoryBase;
import com.ixravia.epalwq.api.model.AboutUsModel;
import com.ixravia.epalwq.api.model.AppModel;
import com.ixravia.epalwq.api.model.POIModel;
import com.ixravia.epalwq.api.model.TimelineModel;
import com.ixravia.epalwq.api.model.WaterQualityInfoModel;
import com.ixravia.epalwq.api.model.WaterQualityModel;
import com.ixravia.epalwq.api.model.ZMCModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields are protected, so a subclass that reads them directly bypasses the lazy list creation and
 * can see null.
 */
public abstract class CacheRepositoryGenerated extends MemoryCacheRepositoryBase {

    // ***************************************************************************
    // * ATTRIBUTES
    // ***************************************************************************

    protected List<AppModel> app = null ;
    protected List<WaterQualityModel> waterQuality = null ;
    protected List<ZMCModel> zMC = null ;
    /**
     * The three non-list fields have no default value; null means never set or cleared.
     */
    protected String token = null ;
    protected List<TimelineModel> timeline = null ;
    protected List<POIModel> poi = null ;
    protected WaterQualityInfoModel waterQualityInfo = null ;
    protected AboutUsModel aboutUs = null ;

    // ***************************************************************************
    // * CONSTRUCTOR
    // ***************************************************************************

    protected CacheRepositoryGenerated () {
        // no code here
    }

    // ***************************************************************************
    // * GETTERS
    // ***************************************************************************

    public List<AppModel> getApp() {
        // Null means never set or cleared; the new list is stored, not just returned, so items a
        // caller adds to it remain in the cache for the next getApp call.
        if (this.app == null) {
            this.app = new ArrayList<>() ;
        }
        return this.app ;
    }
    public List<WaterQualityModel> getWaterQuality() {
        if (this.waterQuality == null) {
            this.waterQuality = new ArrayList<>() ;
        }
        return this.waterQuality ;
    }
    public List<ZMCModel> getZMC() {
        if (this.zMC == null) {
            this.zMC = new ArrayList<>() ;
        }
        return this.zMC ;
    }
    /**
     * No lazy default here: returns null until setToken stores a value, and again after
     * clearToken.
     */
    public String getToken() {
        return this.token ;
    }
    public List<TimelineModel> getTimeline() {
        if (this.timeline == null) {
            this.timeline = new ArrayList<>() ;
        }
        return this.timeline ;
    }
    public List<POIModel> getPoi() {
        if (this.poi == null) {
            this.poi = new ArrayList<>() ;
        }
        return this.poi ;
    }
    public WaterQualityInfoModel getWaterQualityInfo() {
        return this.waterQualityInfo ;
    }
    public AboutUsModel getAboutUs() {
        return this.aboutUs ;
    }

    // ***************************************************************************
    // * SETTERS
    // ***************************************************************************

    public void setApp(List<AppModel> newApp) {
        // Passing null has the same effect as clearApp: the next getApp creates a fresh empty
        // list.
        this.app = newApp ;
    }
    public void setWaterQuality(List<WaterQualityModel> newWaterQuality) {
        this.waterQuality = newWaterQuality ;
    }
    public void setZMC(List<ZMCModel> newZMC) {
        this.zMC = newZMC ;
    }
    public void setToken(String newToken) {
        this.token = newToken ;
    }
    public void setTimeline(List<TimelineModel> newTimeline) {
        this.timeline = newTimeline ;
    }
    public void setPoi(List<POIModel> newPoi) {
        this.poi = newPoi ;
    }
    public void setWaterQualityInfo(WaterQualityInfoModel newWaterQualityInfo) {
        this.waterQualityInfo = newWaterQualityInfo ;
    }
    public void setAboutUs(AboutUsModel newAboutUs) {
        this.aboutUs = newAboutUs ;
    }

    // ***************************************************************************
    // * CLEARS
    // ***************************************************************************

    public void clearApp() {
        // Drops the reference only; a list a caller already holds is unchanged but no longer seen
        // by the cache.
        this.app = null ;
    }
    public void clearWaterQuality() {
        this.waterQuality = null ;
    }
    public void clearZMC() {
        this.zMC = null ;
    }
    public void clearToken() {
        this.token = null ;
    }
    public void clearTimeline() {
        this.timeline = null ;
    }
    public void clearPoi() {
        this.poi = null ;
    }
    public void clearWaterQualityInfo() {
        this.waterQualityInfo = null ;
    }
    public void clearAboutUs() {
        this.aboutUs = null ;
    }
    /**
     * Example: after setApp(list) and then clearAll, getApp returns a new empty list rather than
     * list, and getToken returns null.
     */
    public void clearAll() {
        clearApp();
        clearWaterQuality();
        clearZMC();
        clearToken();
        clearTimeline();
        clearPoi();
        clearWaterQualityInfo();
        clearAboutUs();
    }

    // ***************************************************************************
    // * SETUP
    // ***************************************************************************

    public void setup() {

    }
}
