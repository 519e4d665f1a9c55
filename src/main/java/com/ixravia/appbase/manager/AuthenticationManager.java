/*
 * Keeps one shared manager that registers itself on the event bus in setup. When an
 * InitializeAction arrives, it announces that initialization started, runs its handling step,
 * announces completion and then raises isInitialized. Other code can call checkInitialization to
 * block until that flag is raised. Dependencies come from their own singletons in the constructor
 * and can be replaced through the setters.
 */
package com.ixravia.appbase.manager;

import android.content.Context;

import com.ixravia.appbase.base.ManagerBase;
import com.ixravia.appbase.eventbus.action.InitializeAction;
import com.ixravia.appbase.helper.BusHelper;
import com.ixravia.appbase.helper.LogHelper;
import com.ixravia.appbase.repository.AuthenticationApiRepository;

public class AuthenticationManager extends ManagerBase{
    private static AuthenticationManager instance;
    public final static String TAG = "AuthenticationManager";

    protected BusHelper busHelper;
    protected AuthenticationApiRepository authenticationApiRepository;
    protected LogHelper logHelper;
    protected Context context;
    /**
     * Written by the thread handling InitializeAction and read by threads waiting in
     * checkInitialization; volatile makes the write visible to those readers.
     */
    protected volatile boolean isInitialized;

    private AuthenticationManager() {
        busHelper = BusHelper.getInstance();
        isInitialized = false;
        authenticationApiRepository = AuthenticationApiRepository.getInstance();
        logHelper = LogHelper.getInstance();
    }

    //region Singleton
    public static AuthenticationManager getInstance() {
        if(instance == null)
            instance = new AuthenticationManager();
        return instance;
    }
    //endregion

    //region Setters
    public void setAuthenticationApiRepository(AuthenticationApiRepository authenticationApiRepository) {
        this.authenticationApiRepository = authenticationApiRepository;
    }

    public void setBusHelper(BusHelper busHelper) {
        this.busHelper = busHelper;
    }

    public void setLogHelper(LogHelper logHelper) {
        this.logHelper = logHelper;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    //endregion

    //region Initialization
    public void setup(Context context) {
        this.setContext(context);
        // Registering with busHelper is what lets onEventAsync be called with the InitializeAction
        // posted on the bus.
        busHelper.register(this);
    }

    public void onEventAsync(InitializeAction action){
        sendOnInitializationStarted();
        HandleInitializeAction();
        sendOnInitializedEvent();
        // The flag goes up only after the completion event has been sent, so waiters in
        // checkInitialization resume after that send returns.
        isInitialized = true;
    }

    public void sendOnInitializedEvent() {
        busHelper.OnInitialized();
    }

    public void sendOnInitializationStarted() {
        busHelper.onInitializationStarted();
    }

    private void HandleInitializeAction() {

    }

    // Blocks the calling thread until the initialization event has been handled
    protected void checkInitialization() {
        // Polls the flag every 10 ms. An interrupt is logged and the loop keeps waiting, so this
        // returns only once isInitialized is true.
        while (!isInitialized) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                logHelper.error(TAG, "initialization wait thread interrupted", e);
            }
        }
    }
    //endregion
}
