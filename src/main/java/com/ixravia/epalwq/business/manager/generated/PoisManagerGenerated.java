package com.ixravia.epalwq.business.manager.generated;

import android.content.Context;

import com.ixravia.appbase.base.ActionBase;
import com.ixravia.appbase.base.ManagerBase;
import com.ixravia.appbase.eventbus.action.InitializeAction;
import com.ixravia.appbase.eventbus.event.OnErrorEvent;
import com.ixravia.appbase.helper.BusHelper;
import com.ixravia.appbase.helper.LogHelper;
import com.ixravia.epalwq.api.model.POIModel;
import com.ixravia.epalwq.business.action.GetPoiAction;
import com.ixravia.epalwq.business.action.GetPoisListAction;
import com.ixravia.epalwq.business.event.OnPoiEvent;
import com.ixravia.epalwq.business.event.OnPoisEvent;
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
public abstract class PoisManagerGenerated extends ManagerBase
{
    ///region Private Attributes
    private static final String TAG = "PoisManagerGenerated";
    ///endregion

    ///region Protected Attributes
    protected Context context;
    /**
     * True only once onEventAsync(InitializeAction) has finished. Both the list and the
     * single-item handler wait on it.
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
    protected PoisManagerGenerated()
    {
        // False at construction, so GetPoisListAction and GetPoiAction delivered before
        // initialization are held back.
        this.isInitialized = false;
        // Every collaborator starts as its shared instance. A setter replaces it for all later
        // calls, because fields are read when used rather than cached.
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
        // The context is stored before registering, since the bus may start delivering events,
        // whose handlers can read it, as soon as registration happens.
        this.setContext(context);
        busHelper.register(this); // WARNING : Be sure that the context is set when registering to the bus.
    }

    /**
     * public void onEventAsync(InitializeAction action)
     *     @param action : The InitializeAction associated with the event fired.
     */
    public void onEventAsync(InitializeAction action)
    {
        // Announced before the subclass work, so listeners see initialization begin however long
        // HandleInitializeAction runs.
        sendOnInitializationStarted();
        // If this throws, the initialized notice is skipped, but the flag is still set, so no later
        // list or single-item action waits forever.
        try {
            HandleInitializeAction();
            sendOnInitializedEvent();
        } finally {
            // The flag follows the initialized notice, so an action posted by a listener of that
            // notice may still wait a poll or two. A repeated InitializeAction reruns the handler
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
     * public void onEventAsync(GetPoisListAction action)
     *     @param action : The GetPoisListAction associated with the event fired.
     */
    public void onEventAsync(GetPoisListAction action)
    {
        // Blocks the delivering thread, with no timeout, until initialization has finished.
        checkInitialization();
        // Runs only after HandleInitializeAction has ended, normally or with an exception.
        HandleGetPoisListAction(action);
    }
    /**
     * public void onEventAsync(GetPoiAction action)
     *     @param action : The GetPoiAction associated with the event fired.
     */
    public void onEventAsync(GetPoiAction action)
    {
        // Waits on the same flag as the list action, so neither kind of request runs before
        // initialization completes.
        checkInitialization();
        // Reached only once initialization has finished, normally or with an exception.
        HandleGetPoiAction(action);
    }
    ///endregion

    ///region Handler
    /**
     * @ToImplement
     * public void HandleGetPoisListAction(GetPoisListAction action)
     *     @param action : The GetPoisListAction associated with the event fired.
     */
    public abstract void HandleGetPoisListAction(GetPoisListAction action);
    /**
     * @ToImplement
     * public void HandleGetPoiAction(GetPoiAction action)
     *     @param action : The GetPoiAction associated with the event fired.
     */
    public abstract void HandleGetPoiAction(GetPoiAction action);
   ///endregion

    ///region Events Send Methods
    /**
     * public void sendOnInitializedEvent()
     */
    public void sendOnInitializedEvent()
    {
        // Posted while isInitialized is still false.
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
        // Posting comes before the return, so subscribers may already hold the event when the
        // caller receives it.
        busHelper.post(onErrorEvent);
        return onErrorEvent;
    }

    /**
     * public OnPoisEvent sendOnPoisEvent(ActionBase actionBase, List<POIModel> ret)
     *     @param actionBase : The action that should return a list of POIModel.
     *     @param ret : The List<POIModel> returned.
     * @return The OnPoisEvent corresponding.
     */
    public OnPoisEvent sendOnPoisEvent(ActionBase actionBase, List<POIModel> ret)
    {
        // The list is passed on as given, so null or an empty list reaches subscribers unchanged.
        // The action travels with it so the reply can be matched to its request.
        OnPoisEvent onPoisEvent = new OnPoisEvent(actionBase, ret);
        busHelper.post(onPoisEvent);
        return onPoisEvent;
    }

    /**
     * public OnPoiEvent sendOnPoiEvent(ActionBase actionBase, POIModel ret)
     *     @param actionBase : The action that should return a POIModel.
     *     @param ret : The POIModel returned.
     * @return The OnPoiEvent corresponding.
     */
    public OnPoiEvent sendOnPoiEvent(ActionBase actionBase, POIModel ret)
    {
        // Separate from the list event, so subscribers to one kind of reply do not receive the
        // other. ret is passed as given, including null.
        OnPoiEvent onPoiEvent = new OnPoiEvent(actionBase, ret);
        busHelper.post(onPoiEvent);
        return onPoiEvent;
    }

    ///endregion

    ///region Protected Methods
    /**
     * protected void checkInitialization()
     */
    protected void checkInitialization()
    {
        // Polls every 10 ms. A 1.5 s initialization means about 150 wake-ups for each waiting
        // thread, and both action kinds may be waiting at once.
        while (!isInitialized) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt is only logged and waiting resumes. Thread.sleep has cleared the
                // interrupt status, so the caller cannot detect it later.
                logHelper.error(TAG, "initialization wait thread interrupted", e);
            }
        }
    }
    ///endregion

}
