/*
 * Holds timeline requests on the event bus until a one-time initialization has finished, then
 * passes them to a subclass. setup stores the context and registers the object on the bus. An
 * InitializeAction then posts a started event, runs HandleInitializeAction, posts an initialized
 * event and raises a shared volatile flag. A GetTimelineAction polls that flag before
 * HandleGetTimelineAction runs, and the send helpers post results or errors tied to the action
 * that asked.
 */
package com.ixravia.epalwq.business.manager.generated;

import android.content.Context;

import com.ixravia.appbase.base.ActionBase;
import com.ixravia.appbase.base.ManagerBase;
import com.ixravia.appbase.eventbus.action.InitializeAction;
import com.ixravia.appbase.eventbus.event.OnErrorEvent;
import com.ixravia.appbase.helper.BusHelper;
import com.ixravia.appbase.helper.LogHelper;
import com.ixravia.epalwq.api.model.TimelineModel;
import com.ixravia.epalwq.business.action.GetTimelineAction;
import com.ixravia.epalwq.business.event.OnTimelineEvent;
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

public abstract class TimelineManagerGenerated extends ManagerBase {

    /**
     * Tag passed to logHelper.error when the initialization wait is interrupted.
     */
    private static final String TAG = "TimelineManagerGenerated";

    /**
     * Set to true only after initialization has ended, and after the initialized event when that
     * is posted. Request handlers poll this flag before they run.
     */
    protected volatile boolean isInitialized = false;
    protected BusHelper busHelper = BusHelper.getInstance();
    protected LogHelper logHelper = LogHelper.getInstance();
    /**
     * Each collaborator field starts as its getInstance instance when the object is built; the
     * matching setter replaces it, and only calls made after that see the replacement.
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

    protected TimelineManagerGenerated() {
    }

    /**
     * setup registers on this bus and every send helper posts to it; swapping it after setup
     * leaves this object registered on the earlier bus while new events go to the new one.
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
     * The context is stored before registration, so any action the bus delivers once registered
     * already finds the context in place.
     */
    public void setup(Context context) {
        this.setContext(context);
        busHelper.register(this);
    }

    /**
     * The order matters. The started event goes first, then the subclass work, then the
     * initialized event, and only then is the flag raised. Waiting requests therefore resume after
     * listeners have seen the initialized event. If HandleInitializeAction throws, the initialized
     * event is skipped and the flag is still raised, so requests do not keep waiting.
     */
    public void onEventAsync(InitializeAction action) {
        // This post sits outside the try, so if it throws, the flag stays false and waiting
        // requests keep polling.
        sendOnInitializationStarted();
        try {
            HandleInitializeAction();
            sendOnInitializedEvent();
        } finally {
            // Nothing sets the flag back to false, so a later InitializeAction reruns the subclass
            // work without holding back requests.
            isInitialized = true;
        }
    }
    /**
     * Blocks until initialization is complete, then delegates. The handler never runs before
     * HandleInitializeAction has ended.
     */
    public void onEventAsync(GetTimelineAction action) {
        checkInitialization();
        HandleGetTimelineAction(action);
    }
    


    public void sendOnInitializedEvent() {
        busHelper.OnInitialized();
    }
    public void sendOnInitializationStarted() {
        busHelper.onInitializationStarted();
    }

    /**
     * Ties a numeric code and message to the action that failed, posts the event and returns that
     * same object to the caller.
     */
    public OnErrorEvent sendOnErrorEvent(ActionBase base, int code, String message) {
        OnErrorEvent event = new OnErrorEvent(base, code, message);
        busHelper.post(event);
        return event;
    }
    /**
     * Pairs the list with the requesting action so listeners can match the answer to their
     * request; the list reaches the event constructor unchanged here, null or empty included.
     */
    public OnTimelineEvent sendOnTimelineEvent(ActionBase base, List<TimelineModel> list) {
        OnTimelineEvent event = new OnTimelineEvent(base, list);
        busHelper.post(event);
        return event;
    }



    /**
     * Called between the started and initialized events; if it throws, the flag is still raised
     * and the exception then leaves the InitializeAction handler.
     */
    public abstract void HandleInitializeAction();


    /**
     * Runs only once the flag is true, so HandleInitializeAction has already ended, normally or by
     * throwing.
     */
    public abstract void HandleGetTimelineAction(GetTimelineAction action);

    
    /**
     * Sleeps the calling thread in 10 ms steps until the flag is true; a request arriving 35 ms
     * before the flag is set sleeps about four times. When sleep throws InterruptedException it
     * clears the interrupt status, the interrupt is logged, and the loop keeps polling, so an
     * interrupt never ends the wait.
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
