/*
 * Starts the app the way the launcher would and reports its first screen. The entry activity comes
 * from the manifest's launch intent. The run then idles until the sheet's more-info button shows
 * or a time limit passes, accepting permission dialogs on each pass. It prints every visible
 * non-empty text as an indented tree. Under native graphics it also saves a PNG of the window. The
 * server started at the beginning is stopped in the finally block even when a step throws.
 */
package com.ixravia.epalwq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

/**
 * Not a test: starts the app as Android would, on the stand-in server's data, and shows its first
 * screen. Its name matches none of surefire's default includes, so `mvn test` skips it; the README
 * runs it with scripts/start.sh.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class RunApp {

    @Test
    public void run() throws Exception {
        AppTestSupport.startServer(AppTestSupport.CLIENT_SECRET);
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The class is taken from the launch intent's component, so the run follows whichever
            // activity the manifest declares as the launcher.
            Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName())
                    .asSubclass(Activity.class);
            System.out.println("[run] launching " + cls.getName());
            // setup drives the activity through create, start and resume so that its views exist.
            Activity activity = Robolectric.buildActivity(cls, launch).setup().get();

            // Runs until the map screen has its data (the zone's sheet), at most run.seconds.
            View sheetData = activity.findViewById(R.id.button_more_info);
            // The run.seconds system property, 30 by default, is converted to milliseconds; for
            // example, 30 gives a deadline 30000 ms from now.
            long end = System.currentTimeMillis() + Long.getLong("run.seconds", 30) * 1000;
            // Ends early once the button is visible; otherwise it ends at the deadline without
            // failing.
            while (System.currentTimeMillis() < end && sheetData.getVisibility() != View.VISIBLE) {
                AppTestSupport.idle(100);
                AppTestSupport.allowRequestedPermissions(activity);
            }
            // One more second lets views that are bound late finish before the texts are read.
            AppTestSupport.idle(1000);

            View root = activity.getWindow().getDecorView();
            System.out.println("[run] visible texts:");
            printTexts(root, 0);

            // Drawing to a bitmap needs the native graphics mode, so any other mode only prints
            // the note.
            if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
                Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bmp));
                File out = new File(System.getProperty("run.png", "target/screen.png"));
                // Goes through getAbsoluteFile, because a bare file name has a null parent and
                // mkdirs would then throw.
                out.getAbsoluteFile().getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    // PNG is lossless, so the quality argument has no effect.
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
                }
                System.out.println("[run] screenshot " + out.getPath());
            } else {
                System.out.println("[run] no screenshot: native graphics do not run on this machine");
            }
        } finally {
            AppTestSupport.stopServer();
        }
    }

    private static void printTexts(View v, int depth) {
        // Returning here skips the whole subtree of a view that is hidden or fully off-screen.
        if (!v.isShown() || !v.getGlobalVisibleRect(new android.graphics.Rect())) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                // Indents two spaces per depth after a two-space margin; a TextView at depth 2
                // gets six spaces before its class name.
                System.out.println("  " + "  ".repeat(depth) + v.getClass().getSimpleName() + ": " + t);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) printTexts(g.getChildAt(i), depth + 1);
        }
    }
}
