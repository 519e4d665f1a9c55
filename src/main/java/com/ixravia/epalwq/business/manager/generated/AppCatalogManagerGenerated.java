package com.ixravia.epalwq.business.manager.generated;

import android.content.Context;

import com.ixravia.appbase.base.ActionBase;
import com.ixravia.appbase.base.ManagerBase;
import com.ixravia.appbase.eventbus.action.InitializeAction;
import com.ixravia.appbase.eventbus.event.OnErrorEvent;
import com.ixravia.appbase.helper.BusHelper;
import com.ixravia.appbase.helper.LogHelper;
import com.ixravia.epalwq.api.model.AppModel;
import com.ixravia.epalwq.business.action.GetAppListAction;
import com.ixravia.epalwq.business.event.OnAppListEvent;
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

/**
 * This class file is generated automatically.
 * Methods that are denoted with "@ToImplement" must be implemented by the subclass.
 */
public abstract class AppCatalogManagerGenerated extends ManagerBase
{
    ///region Private Attributes
    private static final String TAG = "AppCatalogManagerGenerated";
    ///endregion

    ///region Protected Attributes
    protected Context context;
    /**
     * Becomes true only once onEventAsync(InitializeAction) has finished. Until then,
     * checkInitialization holds back every action handler.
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
    protected AppCatalogManagerGenerated()
    {
        // False at construction, so a GetAppListAction delivered before initialization waits
        // instead of running early.
        this.isInitialized = false;
        // Each collaborator starts as its shared instance. Any setter below replaces it for all
        // later calls, because the fields are read at each use rather than cached.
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
        // The context is stored first because registration lets the bus deliver events right away,
        // and handlers may read the context.
        this.setContext(context);
        busHelper.register(this); // WARNING : Be sure that the context is set when registering to the bus.
    }

    /**
     * public void onEventAsync(InitializeAction action)
     *     @param action : The InitializeAction associated with the event fired.
     */
    public void onEventAsync(InitializeAction action)
    {
        // Announced before the subclass work starts, so listeners see it however long
        // HandleInitializeAction takes.
        sendOnInitializationStarted();
        // A throw here skips the initialized notice, but the flag is still set, so no later
        // GetAppListAction waits forever.
        try {
            HandleInitializeAction();
            sendOnInitializedEvent();
        } finally {
            // Set after the initialized notice, so an action posted by a listener of that notice
            // may still wait a poll or two. Repeating the InitializeAction reruns the handler
            // without making actions wait again.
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
     * public void onEventAsync(GetAppListAction action)
     *     @param action : The GetAppListAction associated with the event fired.
     */
    public void onEventAsync(GetAppListAction action)
    {
        // Blocks the delivering thread, with no timeout, until initialization has completed.
        checkInitialization();
        // Runs only after HandleInitializeAction has ended, normally or with an exception.
        HandleGetAppListAction(action);
    }
    ///endregion

    ///region Handler
    /**
     * @ToImplement
     * public void HandleGetAppListAction(GetAppListAction action)
     *     @param action : The GetAppListAction associated with the event fired.
     */
    public abstract void HandleGetAppListAction(GetAppListAction action);
   ///endregion

    ///region Events Send Methods
    /**
     * public void sendOnInitializedEvent()
     */
    public void sendOnInitializedEvent()
    {
        // Goes out before isInitialized is set to true.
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
        // Posting happens before the return, so subscribers can already have the event when the
        // caller gets it back.
        busHelper.post(onErrorEvent);
        return onErrorEvent;
    }

    /**
     * public OnAppListEvent sendOnAppListEvent(ActionBase actionBase, List<AppModel> ret)
     *     @param actionBase : The action that should return a list of AppModel.
     *     @param ret : The List<AppModel> returned.
     * @return The OnAppListEvent corresponding.
     */
    public OnAppListEvent sendOnAppListEvent(ActionBase actionBase, List<AppModel> ret)
    {
        // The list is passed as given, so null or an empty list reaches subscribers unchanged. The
        // action is kept alongside so the reply can be matched to its request.
        OnAppListEvent onAppListEvent = new OnAppListEvent(actionBase, ret);
        busHelper.post(onAppListEvent);
        return onAppListEvent;
    }

    ///endregion

    ///region Protected Methods
    /**
     * protected void checkInitialization()
     */
    protected void checkInitialization()
    {
        // Checks every 10 ms. A 2 s initialization means about 200 wake-ups per waiting thread.
        while (!isInitialized) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt is logged and waiting continues. Since Thread.sleep has cleared
                // the interrupt status, callers never see it.
                logHelper.error(TAG, "initialization wait thread interrupted", e);
            }
        }
    }
    ///endregion

}
