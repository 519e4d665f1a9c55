package com.ixravia.epalwq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.ixravia.epalwq.ui.activity.MainActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import de.greenrobot.event.EventBus;
import stubserver.BackendServer;

/**
 * Starts the stand-in server, points the app at it, and lets the main looper and background work
 * run. Tests extend it: each starts with the server up and ends the simulated process after.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    public static final String CLIENT_ID = "epalwq-android";
    public static final String CLIENT_SECRET = "test-secret";

    private static BackendServer server;

    @Before
    public void startBackend() throws Exception {
        startServer(CLIENT_SECRET);
    }

    @After
    public void endRun() throws Exception {
        stopServer();
        endProcess();
    }

    /** Launches the app as from its launcher icon and lets the map screen load, location allowed. */
    protected MainActivity launch() throws Exception {
        return launchController().get();
    }

    /** As {@link #launch()}, keeping the activity's controller to drive its lifecycle. */
    protected ActivityController<MainActivity> launchController() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        waitFor(() -> {
            allowRequestedPermissions(activity);
            View sheet = activity.findViewById(R.id.button_more_info);
            return sheet != null && sheet.getVisibility() == View.VISIBLE;
        });
        return controller;
    }

    /** Starts the server on a free port; the app signs its token requests with {@code appSecret}. */
    public static BackendServer startServer(String appSecret) throws Exception {
        return startServer(new File("stubs/data"), appSecret);
    }

    /** As {@link #startServer(String)}, serving {@code dataDir} in place of stubs/data. */
    public static BackendServer startServer(File dataDir, String appSecret) throws Exception {
        server = new BackendServer(0, dataDir, CLIENT_ID, CLIENT_SECRET);
        server.start();
        System.setProperty("appbase.http.server", "http://127.0.0.1:" + server.getPort());
        System.setProperty("epalwq.client.id", CLIENT_ID);
        System.setProperty("epalwq.client.secret", appSecret);
        return server;
    }

    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /**
     * Ends the simulated process: Robolectric keeps static fields from one test to the next, while
     * Android starts each process with fresh singletons and a fresh event bus. Called after each
     * test, so the next test's WaterQApplication sets up new ones.
     */
    public static void endProcess() throws Exception {
        for (String name : SINGLETONS) {
            Class<?> cls = Class.forName(name);
            for (Field field : cls.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == cls) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    private static final String[] SINGLETONS = {
            "com.ixravia.appbase.helper.BusHelper",
            "com.ixravia.appbase.helper.FragmentHelper",
            "com.ixravia.epalwq.business.manager.AboutUsManager",
            "com.ixravia.epalwq.business.manager.AppCatalogManager",
            "com.ixravia.epalwq.business.manager.AuthenticationManager",
            "com.ixravia.epalwq.business.manager.PoisManager",
            "com.ixravia.epalwq.business.manager.TimelineManager",
            "com.ixravia.epalwq.business.manager.WaterQualityInfoManager",
            "com.ixravia.epalwq.business.manager.WaterQualityManager",
            "com.ixravia.epalwq.business.manager.ZMCManager",
            "com.ixravia.epalwq.business.repository.CacheRepository",
            "com.ixravia.epalwq.business.repository.PersistenceRepository",
            "com.ixravia.epalwq.helper.NavigationHelper",
            "com.ixravia.maps.library.helper.GooglePlayServicesHelper",
            "com.ixravia.maps.library.helper.LocationHelper",
    };

    /** Runs what is due on the main looper, advancing its clock by {@code millis}. */
    public static void idle(long millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Thread.sleep(20);
    }

    /** Idles the main looper until the condition holds; false after 20 s. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            idle(50);
            if (condition.getAsBoolean()) return true;
        }
        return false;
    }

    /**
     * Answers the system's permission dialog, if one was opened, as a user who taps "allow": the
     * permissions are granted and the dialog's result goes back to the activity.
     */
    public static void allowRequestedPermissions(Activity activity) {
        answerPermissionDialog(activity, PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Once the map screen has asked twice, answers its open permission dialog with {@code answer}
     * for every permission asked (granted ones are granted) and returns their names; null while
     * there is no dialog to answer.
     */
    public static String[] answerPermissionDialog(Activity activity, int answer) {
        if (!askedTwice()) return null;
        String[] answered = null;
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            if (!PERMISSION_DIALOG.equals(started.intent.getAction())) continue;
            String[] names = started.intent.getStringArrayExtra(PERMISSION_NAMES);
            if (answer == PackageManager.PERMISSION_GRANTED) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
            }
            int[] results = new int[names.length];
            Arrays.fill(results, answer);
            Intent result = new Intent().putExtra(PERMISSION_NAMES, names).putExtra(PERMISSION_RESULTS, results);
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);
            answered = names;
        }
        return answered;
    }

    /**
     * True once the map screen has asked for location twice: when its map is ready and when its
     * three lists have come in. The second ask, made while the first dialog shows, is cancelled at
     * once with the platform's warning. A user answers the dialog after it has shown; an instant
     * answer would race the data.
     */
    public static boolean askedTwice() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Activity")) {
            if (item.msg.startsWith("Can request only one set of permissions")) return true;
        }
        return false;
    }

    private static final String PERMISSION_DIALOG = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";
}
