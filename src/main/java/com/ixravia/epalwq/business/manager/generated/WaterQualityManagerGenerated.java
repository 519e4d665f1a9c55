/*
 * Serves four kinds of water-quality and report-parameter requests from the event bus, each held
 * back until a one-time initialization completes. setup keeps the context and registers on the
 * bus. The InitializeAction handler posts a started event, runs HandleInitializeAction, posts an
 * initialized event and then sets the shared volatile flag. Each request handler polls that flag
 * in checkInitialization and then calls its abstract counterpart. Matching send helpers post
 * single-item, list or error events, each paired with the action that caused it.
 */
package com.ixravia.epalwq.business.manager.generated;

import android.content.Context;

import com.ixravia.appbase.base.ActionBase;
import com.ixravia.appbase.base.ManagerBase;
import com.ixravia.appbase.eventbus.action.InitializeAction;
import com.ixravia.appbase.eventbus.event.OnErrorEvent;
import com.ixravia.appbase.helper.BusHelper;
import com.ixravia.appbase.helper.LogHelper;
import com.ixravia.epalwq.api.model.ReportParametresModel;
import com.ixravia.epalwq.api.model.WaterQualityModel;
import com.ixravia.epalwq.business.action.GetParameterAction;
import com.ixravia.epalwq.business.action.GetParameterListAction;
import com.ixravia.epalwq.business.action.GetWaterQualityAction;
import com.ixravia.epalwq.business.action.GetWaterQualityListAction;
import com.ixravia.epalwq.business.event.OnParameterEvent;
import com.ixravia.epalwq.business.event.OnParameterListEvent;
import com.ixravia.epalwq.business.event.OnWaterQualityEvent;
import com.ixravia.epalwq.business.event.OnWaterQualityListEvent;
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

public abstract class WaterQualityManagerGenerated extends ManagerBase {

    private static final String TAG = "WaterQualityManagerGenerated";

    /**
     * Turned true at the end of the InitializeAction handler, after the initialized event when
     * that is posted. All four request handlers block until they see it.
     */
    protected volatile boolean isInitialized = false;
    /**
     * Bus and log helpers, the repositories and the context are shared by every handler below;
     * each starts as its getInstance instance and can be swapped through its setter, which affects
     * only calls made after the swap.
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
    protected Context context;

    protected WaterQualityManagerGenerated() {
    }

    /**
     * Changing the bus after setup leaves this object registered on the old bus, while the send
     * helpers post to the new one.
     */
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
     * Sets the context first so that actions delivered right after registration see it.
     */
    public void setup(Context context) {
        this.setContext(context);
        busHelper.register(this);
    }

    /**
     * The sequence is fixed: started event, subclass work, initialized event, then the flag.
     * Pending requests continue only after the initialized event has gone out. If
     * HandleInitializeAction throws, the initialized event is skipped and the flag is still set,
     * so no pending or later request waits indefinitely.
     */
    public void onEventAsync(InitializeAction action) {
        // Posted before the try, so if this call throws, the flag stays false and requests keep
        // waiting.
        sendOnInitializationStarted();
        try {
            HandleInitializeAction();
            sendOnInitializedEvent();
        } finally {
            // The flag never goes back to false, so a second InitializeAction reruns the subclass
            // work while requests are no longer held.
            isInitialized = true;
        }
    }
    /**
     * This handler and the three below share one pattern: wait for the flag, then delegate. None
     * of them runs its subclass method before HandleInitializeAction has ended.
     */
    public void onEventAsync(GetParameterAction action) {
        checkInitialization();
        HandleGetParameterAction(action);
    }
    /**
     * Same gate as above, for the parameter list request.
     */
    public void onEventAsync(GetParameterListAction action) {
        checkInitialization();
        HandleGetParameterListAction(action);
    }
    /**
     * Same gate, for the water quality list request.
     */
    public void onEventAsync(GetWaterQualityListAction action) {
        checkInitialization();
        HandleGetWaterQualityListAction(action);
    }
    /**
     * Same gate, for the single water quality request.
     */
    public void onEventAsync(GetWaterQualityAction action) {
        checkInitialization();
        HandleGetWaterQualityAction(action);
    }
    


    public void sendOnInitializedEvent() {
        busHelper.OnInitialized();
    }
    public void sendOnInitializationStarted() {
        busHelper.onInitializationStarted();
    }

    /**
     * Ties the failing action to a code and message, posts the event and returns that same event
     * to the caller.
     */
    public OnErrorEvent sendOnErrorEvent(ActionBase base, int code, String message) {
        OnErrorEvent event = new OnErrorEvent(base, code, message);
        busHelper.post(event);
        return event;
    }
    /**
     * Single-item result: one ReportParametresModel with its requesting action, posted and
     * returned.
     */
    public OnParameterEvent sendOnParameterEvent(ActionBase base, ReportParametresModel model) {
        OnParameterEvent event = new OnParameterEvent(base, model);
        busHelper.post(event);
        return event;
    }
    /**
     * List counterpart of the parameter event; the list is handed to the event constructor
     * unchanged here, null or empty included.
     */
    public OnParameterListEvent sendOnParameterListEvent(ActionBase base, List<ReportParametresModel> list) {
        OnParameterListEvent event = new OnParameterListEvent(base, list);
        busHelper.post(event);
        return event;
    }
    /**
     * Posts the water quality list together with the action that asked for it, so listeners can
     * match the reply to their request.
     */
    public OnWaterQualityListEvent sendOnWaterQualityListEvent(ActionBase base, List<WaterQualityModel> list) {
        OnWaterQualityListEvent event = new OnWaterQualityListEvent(base, list);
        busHelper.post(event);
        return event;
    }
    /**
     * Single-item counterpart of the list event above, posted and then returned to the caller.
     */
    public OnWaterQualityEvent sendOnWaterQualityEvent(ActionBase base, WaterQualityModel model) {
        OnWaterQualityEvent event = new OnWaterQualityEvent(base, model);
        busHelper.post(event);
        return event;
    }



    /**
     * Runs between the started and initialized events; an exception here still releases waiting
     * requests but skips the initialized event.
     */
    public abstract void HandleInitializeAction();


    /**
     * These four run only after the flag is set; the send helpers above can post their result or
     * an error tied to the same action.
     */
    public abstract void HandleGetParameterAction(GetParameterAction action);
    public abstract void HandleGetParameterListAction(GetParameterListAction action);
    public abstract void HandleGetWaterQualityListAction(GetWaterQualityListAction action);
    public abstract void HandleGetWaterQualityAction(GetWaterQualityAction action);

    
    /**
     * Each pass sleeps the calling thread for 10 ms; a request that arrives 50 ms before the flag
     * is set loops about five times. Interrupts are logged and ignored, so the loop ends only once
     * the flag is true.
     */
    protected void checkInitialization() {
        while (!isInitialized) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                logHelper.error(TAG, "initialization wait thread interrupted", e);
            }
        }
    }
}
