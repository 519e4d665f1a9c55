/*
 * Gates water-quality-info requests from the event bus behind a one-time initialization and hands
 * the work to a subclass. setup saves the context and registers on the bus. The InitializeAction
 * handler posts started and initialized events around HandleInitializeAction and then sets a
 * volatile flag. The GetWaterQualityInfoAction handler waits on that flag before delegating, and
 * the send helpers post the outcome tied to the requesting action.
 */
package com.ixravia.epalwq.business.manager.generated;

import android.content.Context;

import com.ixravia.appbase.base.ActionBase;
import com.ixravia.appbase.base.ManagerBase;
import com.ixravia.appbase.eventbus.action.InitializeAction;
import com.ixravia.appbase.eventbus.event.OnErrorEvent;
import com.ixravia.appbase.helper.BusHelper;
import com.ixravia.appbase.helper.LogHelper;
import com.ixravia.epalwq.api.model.WaterQualityInfoModel;
import com.ixravia.epalwq.business.action.GetWaterQualityInfoAction;
import com.ixravia.epalwq.business.event.OnWaterQualityInfoEvent;
import com.ixravia.epalwq.business.repository.AboutUsApiRepository;
import com.ixravia.epalwq.business.repository.AppCatalogApiRepository;
import com.ixravia.epalwq.business.repository.CacheRepository;
import com.ixravia.epalwq.business.repository.POISApiRepository;
import com.ixravia.epalwq.business.repository.PersistenceRepository;
import com.ixravia.epalwq.business.repository.TimelineAPIRepository;
import com.ixravia.epalwq.business.repository.WaterQualityApiRepository;
import com.ixravia.epalwq.business.repository.WaterQualityInfoApiRepository;
import com.ixravia.epalwq.business.repository.ZMCApiRepository;

public abstract class WaterQualityInfoManagerGenerated extends ManagerBase {

    private static final String TAG = "WaterQualityInfoManagerGenerated";

    /**
     * Written once, in the finally of the InitializeAction handler, and read repeatedly by
     * checkInitialization; volatile makes that write visible to the polling threads.
     */
    protected volatile boolean isInitialized = false;
    protected BusHelper busHelper = BusHelper.getInstance();
    protected LogHelper logHelper = LogHelper.getInstance();
    /**
     * Collaborators default to their shared getInstance instances at construction; the setters
     * below replace them, with effect only on calls made afterwards.
     */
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

    protected WaterQualityInfoManagerGenerated() {
    }

    /**
     * Registration in setup uses whatever bus is held at that moment; setting another bus
     * afterwards redirects posts but not the registration.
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
     * Context goes in before registration, so no action delivered by the bus can run with the
     * context still unset.
     */
    public void setup(Context context) {
        this.setContext(context);
        busHelper.register(this);
    }

    /**
     * Steps run in a fixed order: the started event, the subclass work, the initialized event, and
     * only then the flag. Requests blocked in checkInitialization resume only after the
     * initialized event is out. An exception from HandleInitializeAction skips the initialized
     * event but still sets the flag, so those requests proceed.
     */
    public void onEventAsync(InitializeAction action) {
        sendOnInitializationStarted();
        try {
            HandleInitializeAction();
            sendOnInitializedEvent();
        } finally {
            // No code clears this flag again, so a repeated InitializeAction reruns the subclass
            // work while requests pass straight through.
            isInitialized = true;
        }
    }
    /**
     * Waits in checkInitialization until the flag is set, so HandleGetWaterQualityInfoAction never
     * runs before initialization has ended, even when that initialization threw.
     */
    public void onEventAsync(GetWaterQualityInfoAction action) {
        checkInitialization();
        HandleGetWaterQualityInfoAction(action);
    }
    


    public void sendOnInitializedEvent() {
        busHelper.OnInitialized();
    }
    public void sendOnInitializationStarted() {
        busHelper.onInitializationStarted();
    }

    /**
     * Builds the error from the originating action, code and message, posts it and hands back the
     * posted instance.
     */
    public OnErrorEvent sendOnErrorEvent(ActionBase base, int code, String message) {
        OnErrorEvent event = new OnErrorEvent(base, code, message);
        busHelper.post(event);
        return event;
    }
    /**
     * Carries a single model together with the action that requested it; the model reaches the
     * event constructor as received here, null included.
     */
    public OnWaterQualityInfoEvent sendOnWaterQualityInfoEvent(ActionBase base, WaterQualityInfoModel model) {
        OnWaterQualityInfoEvent event = new OnWaterQualityInfoEvent(base, model);
        busHelper.post(event);
        return event;
    }



    /**
     * Called once per InitializeAction, after the started event; if it throws, no initialized
     * event is posted but waiting requests are still released.
     */
    public abstract void HandleInitializeAction();


    public abstract void HandleGetWaterQualityInfoAction(GetWaterQualityInfoAction action);

    
    /**
     * Polls every 10 ms on the calling thread until the flag is true. An InterruptedException is
     * logged and the loop carries on, so only the flag ends the wait.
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
