package com.ixravia.epalwq.business.manager.generated;

import android.content.Context;

import com.ixravia.appbase.base.ActionBase;
import com.ixravia.appbase.base.ManagerBase;
import com.ixravia.appbase.eventbus.action.InitializeAction;
import com.ixravia.appbase.eventbus.event.OnErrorEvent;
import com.ixravia.appbase.helper.BusHelper;
import com.ixravia.appbase.helper.LogHelper;
import com.ixravia.epalwq.business.action.GetTokenAction;
import com.ixravia.epalwq.business.event.OnTokenEvent;
import com.ixravia.epalwq.business.repository.AboutUsApiRepository;
import com.ixravia.epalwq.business.repository.AppCatalogApiRepository;
import com.ixravia.epalwq.business.repository.CacheRepository;
import com.ixravia.epalwq.business.repository.POISApiRepository;
import com.ixravia.epalwq.business.repository.PersistenceRepository;
import com.ixravia.epalwq.business.repository.TimelineAPIRepository;
import com.ixravia.epalwq.business.repository.WaterQualityApiRepository;
import com.ixravia.epalwq.business.repository.WaterQualityInfoApiRepository;
import com.ixravia.epalwq.business.repository.ZMCApiRepository;

/**
 * This class file is generated automatically.
 * Methods that are denoted with "@ToImplement" must be implemented by the subclass.
 */
public abstract class AuthenticationManagerGenerated extends ManagerBase
{
    ///region Private Attributes
    private static final String TAG = "AuthenticationManagerGenerated";
    ///endregion

    ///region Protected Attributes
    protected Context context;
    /**
     * True only after onEventAsync(InitializeAction) completes. GetTokenAction handling waits on
     * it in checkInitialization.
     */
    protected volatile boolean isInitialized;
    protected BusHelper busHelper;
    protected LogHelper logHelper;
    protected AppCatalogApiRepository appCatalogApiRepository;
    protected WaterQualityApiRepository waterQualityApiRepository;
    protected ZMCApiRepository zMCApiRepository;
    protected POISApiRepository pOISApiRepository;
    protected TimelineAPIRepository timelineAPIRepository;
    protected WaterQualityInfoApiRepository waterQualityInfoApiRepository;
    protected AboutUsApiRepository aboutUsApiRepository;
    protected CacheRepository cacheRepository;
    protected PersistenceRepository persistenceRepository;
    ///endregion

    ///region Constructors
    protected AuthenticationManagerGenerated()
    {
        // Starts false, so a GetTokenAction delivered before initialization is held until it
        // finishes.
        this.isInitialized = false;
        // Collaborators default to their shared instances. The setters can swap any of them, and
        // since each field is read on every use, the swap affects all later calls.
        this.busHelper = BusHelper.getInstance();
        this.logHelper = LogHelper.getInstance();
        this.appCatalogApiRepository = AppCatalogApiRepository.getInstance();
        this.waterQualityApiRepository = WaterQualityApiRepository.getInstance();
        this.zMCApiRepository = ZMCApiRepository.getInstance();
        this.pOISApiRepository = POISApiRepository.getInstance();
        this.timelineAPIRepository = TimelineAPIRepository.getInstance();
        this.waterQualityInfoApiRepository = WaterQualityInfoApiRepository.getInstance();
        this.aboutUsApiRepository = AboutUsApiRepository.getInstance();
        this.cacheRepository = CacheRepository.getInstance();
        this.persistenceRepository = PersistenceRepository.getInstance();
    }
    ///endregion

    ///region Getters And Setters
    /**
     * public void setBusHelper(BusHelper busHelper)
     * @param busHelper The bus helper to use.
     */
    public void setBusHelper(BusHelper busHelper) { this.busHelper = busHelper; }

    /**
     * public void setLogHelper(LogHelper logHelper)
     * @param logHelper The log helper to use.
     */
    public void setLogHelper(LogHelper logHelper) { this.logHelper = logHelper; }

    /**
     * public void setAppCatalogApiRepository(AppCatalogApiRepository appCatalogApiRepository)
     * @param appCatalogApiRepository The repository to use.
     */
    public void setAppCatalogApiRepository(AppCatalogApiRepository appCatalogApiRepository) { this.appCatalogApiRepository = appCatalogApiRepository; }

    /**
     * public void setWaterQualityApiRepository(WaterQualityApiRepository waterQualityApiRepository)
     * @param waterQualityApiRepository The repository to use.
     */
    public void setWaterQualityApiRepository(WaterQualityApiRepository waterQualityApiRepository) { this.waterQualityApiRepository = waterQualityApiRepository; }

    /**
     * public void setZMCApiRepository(ZMCApiRepository zMCApiRepository)
     * @param zMCApiRepository The repository to use.
     */
    public void setZMCApiRepository(ZMCApiRepository zMCApiRepository) { this.zMCApiRepository = zMCApiRepository; }

    /**
     * public void setPOISApiRepository(POISApiRepository pOISApiRepository)
     * @param pOISApiRepository The repository to use.
     */
    public void setPOISApiRepository(POISApiRepository pOISApiRepository) { this.pOISApiRepository = pOISApiRepository; }

    /**
     * public void setTimelineAPIRepository(TimelineAPIRepository timelineAPIRepository)
     * @param timelineAPIRepository The repository to use.
     */
    public void setTimelineAPIRepository(TimelineAPIRepository timelineAPIRepository) { this.timelineAPIRepository = timelineAPIRepository; }

    /**
     * public void setWaterQualityInfoApiRepository(WaterQualityInfoApiRepository waterQualityInfoApiRepository)
     * @param waterQualityInfoApiRepository The repository to use.
     */
    public void setWaterQualityInfoApiRepository(WaterQualityInfoApiRepository waterQualityInfoApiRepository) { this.waterQualityInfoApiRepository = waterQualityInfoApiRepository; }

    /**
     * public void setAboutUsApiRepository(AboutUsApiRepository aboutUsApiRepository)
     * @param aboutUsApiRepository The repository to use.
     */
    public void setAboutUsApiRepository(AboutUsApiRepository aboutUsApiRepository) { this.aboutUsApiRepository = aboutUsApiRepository; }

    /**
     * public void setCacheRepository(CacheRepository cacheRepository)
     * @param cacheRepository The repository to use.
     */
    public void setCacheRepository(CacheRepository cacheRepository) { this.cacheRepository = cacheRepository; }

    /**
     * public void setPersistenceRepository(PersistenceRepository persistenceRepository)
     * @param persistenceRepository The repository to use.
     */
    public void setPersistenceRepository(PersistenceRepository persistenceRepository) { this.persistenceRepository = persistenceRepository; }

    /**
     * public void setContext(Context context)
     * @param context The context to use.
     */
    public void setContext(Context context) { this.context = context; }
    ///endregion

    ///region Inherited Methods
    /**
     * public void setup(Context context)
     * @param context The context to init the manager.
     */
    public void setup(Context context)
    {
        // Must precede registration: once registered, the bus can deliver events immediately, and
        // their handlers may use the context.
        this.setContext(context);
        busHelper.register(this); // WARNING : Be sure that the context is set when registering to the bus.
    }

    /**
     * public void onEventAsync(InitializeAction action)
     *     @param action : The InitializeAction associated with the event fired.
     */
    public void onEventAsync(InitializeAction action)
    {
        // Posted before the subclass work, so listeners learn that initialization began even if it
        // takes a while.
        sendOnInitializationStarted();
        // Should this throw, the initialized notice is skipped, but the flag is still set, so no
        // GetTokenAction waits forever.
        try {
            HandleInitializeAction();
            sendOnInitializedEvent();
        } finally {
            // Set after the initialized notice has been posted, so an action posted in reaction to
            // it may still wait one or more 10 ms polls. A second InitializeAction repeats the
            // handler, while actions keep running without waiting.
            this.isInitialized = true;
        }
    }

    /**
     * @ToImplement
     * public void HandleInitializeAction()
     */
    public abstract void HandleInitializeAction();
    ///endregion

    ///region Handle Methods
    /**
     * public void onEventAsync(GetTokenAction action)
     *     @param action : The GetTokenAction associated with the event fired.
     */
    public void onEventAsync(GetTokenAction action)
    {
        // Holds the delivering thread, with no timeout, until initialization is done.
        checkInitialization();
        // Reached only after HandleInitializeAction has ended, normally or with an exception.
        HandleGetTokenAction(action);
    }
    ///endregion

    ///region Handler
    /**
     * @ToImplement
     * public void HandleGetTokenAction(GetTokenAction action)
     *     @param action : The GetTokenAction associated with the event fired.
     */
    public abstract void HandleGetTokenAction(GetTokenAction action);
   ///endregion

    ///region Events Send Methods
    /**
     * public void sendOnInitializedEvent()
     */
    public void sendOnInitializedEvent()
    {
        // Sent while isInitialized is still false.
        busHelper.OnInitialized();
    }

    /**
     * public void sendOnInitializationStarted()
     */
    public void sendOnInitializationStarted()
    {
        busHelper.onInitializationStarted();
    }

    /**
     * public OnErrorEvent sendOnErrorEvent(ActionBase actionBase, int errorCode, String errorMessage)
     *     @param actionBase The action.
     *     @param errorCode The error code of the event to send.
     *     @param errorMessage The message error of the event to send.
     * @return The OnErrorEvent corresponding.
     */
    public OnErrorEvent sendOnErrorEvent(ActionBase actionBase, int errorCode, String errorMessage)
    {
        OnErrorEvent onErrorEvent = new OnErrorEvent(actionBase, errorCode, errorMessage);
        // The event is posted before being returned, so subscribers may have handled it already.
        busHelper.post(onErrorEvent);
        return onErrorEvent;
    }

    /**
     * public OnTokenEvent sendOnTokenEvent(ActionBase actionBase, boolean ret)
     *     @param actionBase : The action that should return a boolean.
     *     @param ret : The boolean returned.
     * @return The OnTokenEvent corresponding.
     */
    public OnTokenEvent sendOnTokenEvent(ActionBase actionBase, boolean ret)
    {
        // ret is a primitive boolean, so the event always carries true or false, never null. The
        // action goes with it so subscribers can tell which request it answers.
        OnTokenEvent onTokenEvent = new OnTokenEvent(actionBase, ret);
        busHelper.post(onTokenEvent);
        return onTokenEvent;
    }

    ///endregion

    ///region Protected Methods
    /**
     * protected void checkInitialization()
     */
    protected void checkInitialization()
    {
        // Polls every 10 ms. Waiting 500 ms for initialization costs each blocked thread about 50
        // wake-ups.
        while (!isInitialized) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt is only logged and the wait goes on. Thread.sleep has already
                // cleared the interrupt status, so nothing above sees it.
                logHelper.error(TAG, "initialization wait thread interrupted", e);
            }
        }
    }
    ///endregion

}
