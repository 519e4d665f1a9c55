package com.ixravia.epalwq.business.manager.generated;

import android.content.Context;

import com.ixravia.appbase.base.ActionBase;
import com.ixravia.appbase.base.ManagerBase;
import com.ixravia.appbase.eventbus.action.InitializeAction;
import com.ixravia.appbase.eventbus.event.OnErrorEvent;
import com.ixravia.appbase.helper.BusHelper;
import com.ixravia.appbase.helper.LogHelper;
import com.ixravia.epalwq.api.model.AboutUsModel;
import com.ixravia.epalwq.business.action.GetAboutUsAction;
import com.ixravia.epalwq.business.event.OnAboutUsEvent;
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
public abstract class AboutUsManagerGenerated extends ManagerBase
{
    ///region Private Attributes
    private static final String TAG = "AboutUsManagerGenerated";
    ///endregion

    ///region Protected Attributes
    protected Context context;
    /**
     * Set to true only at the end of onEventAsync(InitializeAction). Every action handler below
     * waits in checkInitialization until then.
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
    protected AboutUsManagerGenerated()
    {
        // Starts false, so actions that arrive before the InitializeAction has been handled are
        // held back.
        this.isInitialized = false;
        // Helpers and repositories default to their shared instances. The setters below can
        // replace any of them, and because each field is read at the moment of use, a replacement
        // affects every later call.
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
        // The context must already be stored when registering, because once registered the bus may
        // deliver events whose handlers read it.
        this.setContext(context);
        busHelper.register(this); // WARNING : Be sure that the context is set when registering to the bus.
    }

    /**
     * public void onEventAsync(InitializeAction action)
     *     @param action : The InitializeAction associated with the event fired.
     */
    public void onEventAsync(InitializeAction action)
    {
        // The started notice goes out before the subclass work, so listeners learn of it even if
        // HandleInitializeAction runs long.
        sendOnInitializationStarted();
        // If this throws, the initialized notice is skipped, but the flag below is still set, so
        // later actions do not wait forever in checkInitialization.
        try {
            HandleInitializeAction();
            sendOnInitializedEvent();
        } finally {
            // The flag is set only after the initialized notice is posted. An action posted in
            // reaction to that notice may still spend one or more 10 ms polls waiting. A second
            // InitializeAction runs the handler again, but actions no longer wait, since the flag
            // stays true.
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
     * public void onEventAsync(GetAboutUsAction action)
     *     @param action : The GetAboutUsAction associated with the event fired.
     */
    public void onEventAsync(GetAboutUsAction action)
    {
        // Blocks the thread delivering this action until initialization has finished. There is no
        // timeout.
        checkInitialization();
        // Reached only after HandleInitializeAction has ended, normally or by throwing.
        HandleGetAboutUsAction(action);
    }
    ///endregion

    ///region Handler
    /**
     * @ToImplement
     * public void HandleGetAboutUsAction(GetAboutUsAction action)
     *     @param action : The GetAboutUsAction associated with the event fired.
     */
    public abstract void HandleGetAboutUsAction(GetAboutUsAction action);
   ///endregion

    ///region Events Send Methods
    /**
     * public void sendOnInitializedEvent()
     */
    public void sendOnInitializedEvent()
    {
        // Posted before isInitialized becomes true in onEventAsync(InitializeAction).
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
        // The event is posted before it is returned, so subscribers may already have received it
        // by the time the caller holds it.
        busHelper.post(onErrorEvent);
        return onErrorEvent;
    }

    /**
     * public OnAboutUsEvent sendOnAboutUsEvent(ActionBase actionBase, AboutUsModel ret)
     *     @param actionBase : The action that should return a AboutUsModel.
     *     @param ret : The AboutUsModel returned.
     * @return The OnAboutUsEvent corresponding.
     */
    public OnAboutUsEvent sendOnAboutUsEvent(ActionBase actionBase, AboutUsModel ret)
    {
        // The originating action travels with the result, letting subscribers tell which request
        // it answers. ret is passed on as given, including null.
        OnAboutUsEvent onAboutUsEvent = new OnAboutUsEvent(actionBase, ret);
        busHelper.post(onAboutUsEvent);
        return onAboutUsEvent;
    }

    ///endregion

    ///region Protected Methods
    /**
     * protected void checkInitialization()
     */
    protected void checkInitialization()
    {
        // Polls every 10 ms. For example, an initialization lasting 1 s costs each waiting thread
        // about 100 wake-ups.
        while (!isInitialized) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt is only logged and the loop keeps waiting. Thread.sleep clears the
                // interrupt status, so the caller cannot see the interrupt afterwards.
                logHelper.error(TAG, "initialization wait thread interrupted", e);
            }
        }
    }
    ///endregion

}
