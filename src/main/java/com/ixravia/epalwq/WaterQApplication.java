/*
 * Wires the app together once at process start. onCreate runs setup, which prepares each API
 * repository, then the persistence and cache repositories, then the navigation and Firebase
 * helpers, then the feature managers, each through its singleton. After that it turns on crash
 * reporting for non-debuggable builds, initializes the Places client and finally posts an
 * InitializeAction on the shared bus.
 */
package com.ixravia.epalwq;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.crashlytics.android.Crashlytics;
import com.google.android.libraries.places.api.Places;
import com.ixravia.appbase.eventbus.action.InitializeAction;
import com.ixravia.appbase.helper.BusHelper;
import com.ixravia.epalwq.business.manager.AboutUsManager;
import com.ixravia.epalwq.business.manager.AppCatalogManager;
import com.ixravia.epalwq.business.manager.PoisManager;
import com.ixravia.epalwq.business.manager.TimelineManager;
import com.ixravia.epalwq.business.manager.WaterQualityInfoManager;
import com.ixravia.epalwq.business.manager.WaterQualityManager;
import com.ixravia.epalwq.business.manager.ZMCManager;
import com.ixravia.epalwq.business.repository.AboutUsApiRepository;
import com.ixravia.epalwq.business.repository.AppCatalogApiRepository;
import com.ixravia.epalwq.business.repository.AuthenticationAPIRepository;
import com.ixravia.epalwq.business.repository.CacheRepository;
import com.ixravia.epalwq.business.repository.POISApiRepository;
import com.ixravia.epalwq.business.repository.PersistenceRepository;
import com.ixravia.epalwq.business.repository.TimelineAPIRepository;
import com.ixravia.epalwq.business.repository.WaterQualityApiRepository;
import com.ixravia.epalwq.business.repository.WaterQualityInfoApiRepository;
import com.ixravia.epalwq.business.repository.ZMCApiRepository;
import com.ixravia.epalwq.helper.FirebaseHelper;
import com.ixravia.epalwq.helper.NavigationHelper;

import io.fabric.sdk.android.Fabric;

public class WaterQApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        setup();
    }

    private void setup() {
        // region API
        WaterQualityApiRepository.getInstance().setup();
        ZMCApiRepository.getInstance().setup();
        AuthenticationAPIRepository.getInstance().setup();
        TimelineAPIRepository.getInstance().setup();
        POISApiRepository.getInstance().setup();
        WaterQualityInfoApiRepository.getInstance().setup();
        AppCatalogApiRepository.getInstance().setup();
        AboutUsApiRepository.getInstance().setup();
        // endregion

        // region Persistence
        PersistenceRepository.getInstance().setup(this);
        CacheRepository.getInstance().setup();
        // endregion

        // region Helpers
        NavigationHelper.getInstance().setup(this);
        FirebaseHelper.getInstance().setup(this);
        // endregion

        // region Managers
        WaterQualityManager.getInstance().setup(this);
        ZMCManager.getInstance().setup(this);
        TimelineManager.getInstance().setup(this);
        WaterQualityInfoManager.getInstance().setup(this);
        PoisManager.getInstance().setup(this);
        AppCatalogManager.getInstance().setup(this);
        AboutUsManager.getInstance().setup(this);
        // endregion

        // Crash reporting only for non-debuggable builds
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0)
            Fabric.with(this, new Crashlytics());

        Places.initialize(this, "YOUR_PLACES_API_KEY");
        // Posted after every setup call so that managers registered on the bus during their setup
        // can receive it.
        BusHelper.getInstance().post(new InitializeAction());
    }
}
