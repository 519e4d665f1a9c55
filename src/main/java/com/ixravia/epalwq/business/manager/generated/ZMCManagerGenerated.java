/*
 * Base for a manager that takes actions from the event bus, passes each to an abstract handler
 * that a subclass supplies, and posts results back as events. setup stores the context and
 * registers this object with the bus; the onEventAsync methods are reached only after that. The
 * volatile isInitialized flag is the state the threads share. The two ZMC lookup paths block in
 * checkInitialization until the initialize path sets the flag, so lookups that arrive early wait
 * instead of running against an unready subclass. Repositories and helpers start as their
 * getInstance singletons, and the setters replace them.
 */
package com.ixravia.epalwq.business.manager.generated;

import android.content.Context;

import com.ixravia.appbase.base.ActionBase;
import com.ixravia.appbase.base.ManagerBase;
import com.ixravia.appbase.eventbus.action.InitializeAction;
import com.ixravia.appbase.eventbus.event.OnErrorEvent;
import com.ixravia.appbase.helper.BusHelper;
import com.ixravia.appbase.helper.LogHelper;
import com.ixravia.epalwq.api.model.ZMCModel;
import com.ixravia.epalwq.business.action.GetZMCAction;
import com.ixravia.epalwq.business.action.GetZMCListAction;
import com.ixravia.epalwq.business.event.OnZMCEvent;
import com.ixravia.epalwq.business.event.OnZMCListEvent;
import com.ixravia.epalwq.business.repository.AboutUsApiRepository;
import com.ixravia.epalwq.business.repository.AppCatalogApiRepository;
import com.ixravia.epalwq.business.repository.CacheRepository;
import com.ixravia.epalwq.business.repository.POISApiRepository;
import com.ixravia.epalwq.business.repository.PersistenceRepository;
import com.ixravia.epalwq.business.repository.TimelineAPIRepository;
import com.ixravia.epalwq.business.repository.WaterQualityApiRepository;
import com.ixravia.epalwq.business.repository.WaterQualityInfoApiRepository;
import com.ixravia.epalwq.business.repository.ZMCApiRepository;

import java.util.List;

public abstract class ZMCManagerGenerated extends ManagerBase {
    private static final String TAG = "ZMCManagerGenerated";

    protected Context context;
    /**
     * Volatile so that the write made on the initialize thread is seen by threads polling in
     * checkInitialization. In this class it only ever moves from false to true.
     */
    protected volatile boolean isInitialized = false;
    /**
     * Registration in setup uses whatever helper this field holds at that moment, so call
     * setBusHelper before setup; a later swap leaves this object registered with the previous
     * helper.
     */
    protected BusHelper busHelper = BusHelper.getInstance();
    protected LogHelper logHelper = LogHelper.getInstance();
    protected AppCatalogApiRepository appCatalogApiRepository = AppCatalogApiRepository.getInstance();
    protected WaterQualityApiRepository waterQualityApiRepository = WaterQualityApiRepository.getInstance();
    protected ZMCApiRepository zMCApiRepository = ZMCApiRepository.getInstance();
    protected POISApiRepository pOISApiRepository = POISApiRepository.getInstance();
    protected TimelineAPIRepository timelineAPIRepository = TimelineAPIRepository.getInstance();
    protected WaterQualityInfoApiRepository waterQualityInfoApiRepository = WaterQualityInfoApiRepository.getInstance();
    protected AboutUsApiRepository aboutUsApiRepository = AboutUsApiRepository.getInstance();
    protected CacheRepository cacheRepository = CacheRepository.getInstance();
    protected PersistenceRepository persistenceRepository = PersistenceRepository.getInstance();

    protected ZMCManagerGenerated() {
    }

    public void setBusHelper(BusHelper busHelper) {
        this.busHelper = busHelper;
    }

    public void setLogHelper(LogHelper logHelper) {
        this.logHelper = logHelper;
    }

    public void setAppCatalogApiRepository(AppCatalogApiRepository appCatalogApiRepository) {
        this.appCatalogApiRepository = appCatalogApiRepository;
    }

    public void setWaterQualityApiRepository(WaterQualityApiRepository waterQualityApiRepository) {
        this.waterQualityApiRepository = waterQualityApiRepository;
    }

    public void setZMCApiRepository(ZMCApiRepository zMCApiRepository) {
        this.zMCApiRepository = zMCApiRepository;
    }

    public void setPOISApiRepository(POISApiRepository pOISApiRepository) {
        this.pOISApiRepository = pOISApiRepository;
    }

    public void setTimelineAPIRepository(TimelineAPIRepository timelineAPIRepository) {
        this.timelineAPIRepository = timelineAPIRepository;
    }

    public void setWaterQualityInfoApiRepository(WaterQualityInfoApiRepository waterQualityInfoApiRepository) {
        this.waterQualityInfoApiRepository = waterQualityInfoApiRepository;
    }

    public void setAboutUsApiRepository(AboutUsApiRepository aboutUsApiRepository) {
        this.aboutUsApiRepository = aboutUsApiRepository;
    }

    public void setCacheRepository(CacheRepository cacheRepository) {
        this.cacheRepository = cacheRepository;
    }

    public void setPersistenceRepository(PersistenceRepository persistenceRepository) {
        this.persistenceRepository = persistenceRepository;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Stores the context first and then registers with the bus, so a handler that reads the
     * context finds it set once actions start arriving.
     */
    public void setup(Context context) {
        this.setContext(context);
        this.busHelper.register(this);
    }

    /**
     * The order matters. The started notice goes out first, and the flag is set only after the
     * initialized event is posted. Waiting handlers therefore resume only after
     * HandleInitializeAction has ended. If it throws, the initialized event is skipped and the
     * flag is still set.
     */
    public void onEventAsync(final InitializeAction action) {
        this.sendOnInitializationStarted();

        try {
            this.HandleInitializeAction();

            this.sendOnInitializedEvent();
        } finally {
            this.isInitialized = true;
        }
    }

    /**
     * Blocks this async bus thread until initialization has finished, then delegates. The handler
     * returns nothing, so any result has to leave by another path, such as the send methods below.
     */
    public void onEventAsync(final GetZMCListAction action) {
        this.checkInitialization();

        this.HandleGetZMCListAction(action);
    }

    /**
     * Same gate as the list lookup: the handler runs only after the initialize path has set the
     * flag, even if it threw.
     */
    public void onEventAsync(final GetZMCAction action) {
        this.checkInitialization();

        this.HandleGetZMCAction(action);
    }

    public void sendOnInitializedEvent() {
        this.busHelper.OnInitialized();
    }

    public void sendOnInitializationStarted() {
        this.busHelper.onInitializationStarted();
    }

    /**
     * Builds the event, posts it, and returns that same instance so the caller can keep what was
     * sent. The two send methods below follow the same pattern.
     */
    public OnErrorEvent sendOnErrorEvent(final ActionBase action, final int errorCode,
            final String message) {
        final OnErrorEvent evt = new OnErrorEvent(action, errorCode, message);

        this.busHelper.post(evt);
        return evt;
    }

    public OnZMCListEvent sendOnZMCListEvent(final ActionBase action,
            final List<ZMCModel> list) {
        final OnZMCListEvent evt = new OnZMCListEvent(action, list);

        this.busHelper.post(evt);
        return evt;
    }

    public OnZMCEvent sendOnZMCEvent(final ActionBase action, final ZMCModel model) {
        final OnZMCEvent evt = new OnZMCEvent(action, model);

        this.busHelper.post(evt);
        return evt;
    }

    /**
     * Polls the flag every 10 ms with no timeout, so the caller waits for as long as no
     * InitializeAction has completed. An interrupt is logged and polling goes on, and the thread's
     * interrupted status stays cleared after the catch.
     */
    protected void checkInitialization() {
        while (!this.isInitialized) {
            try {
                Thread.sleep(10L);
            } catch (final InterruptedException e) {
                this.logHelper.error(TAG, "initialization wait thread interrupted", e);
            }
        }
    }

    /**
     * Runs on the async thread between the started notice and the initialized event, and lookups
     * stay blocked until it returns or throws.
     */
    public abstract void HandleInitializeAction();

    public abstract void HandleGetZMCListAction(GetZMCListAction action);

    public abstract void HandleGetZMCAction(GetZMCAction action);
}
