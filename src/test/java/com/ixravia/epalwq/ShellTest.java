package com.ixravia.epalwq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ixravia.epalwq.ui.activity.MainActivity;
import com.ixravia.epalwq.ui.fragment.InfoAboutFragment;
import com.ixravia.epalwq.ui.fragment.InfoTimelineFragment;
import com.ixravia.epalwq.ui.fragment.InfoWqFragment;
import com.ixravia.epalwq.ui.fragment.OtherAppsFragment;
import com.ixravia.epalwq.ui.fragment.ZMCMapFragment;

import java.util.ArrayList;

import org.junit.Test;

/** Job 2: the toolbar's menu button opens the drawer, and each drawer item opens its screen. */
public class ShellTest extends AppTestSupport {

    @Test
    public void drawerItemsOpenTheirScreens() throws Exception {
        MainActivity activity = launch();

        assertEquals(InfoWqFragment.class, openFromDrawer(activity, R.string.title_water_quality).getClass());
        assertEquals(InfoTimelineFragment.class, openFromDrawer(activity, R.string.title_how_its_done).getClass());
        assertEquals(InfoAboutFragment.class, openFromDrawer(activity, R.string.title_about_us).getClass());
        assertEquals(OtherAppsFragment.class, openFromDrawer(activity, R.string.title_explore_apps).getClass());
        assertEquals(ZMCMapFragment.class, openFromDrawer(activity, R.string.title_map).getClass());
        assertTrue(waitFor(() -> activity.findViewById(R.id.button_more_info).getVisibility() == View.VISIBLE));
    }

    /**
     * Taps the menu button of the shown screen's toolbar, checks that the drawer opens, taps the
     * drawer item with the given title, checks that the drawer closes, and returns the screen shown.
     */
    static Object openFromDrawer(MainActivity activity, int titleRes) throws Exception {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        ArrayList<View> found = new ArrayList<>();
        activity.findViewById(R.id.navigation).findViewsWithText(found, activity.getString(titleRes),
                View.FIND_VIEWS_WITH_TEXT);
        View item = found.get(0);
        while (!item.isClickable()) item = (ViewGroup) item.getParent();
        item.performClick();
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The drawer moves on each drawn frame (computeScroll); Robolectric lays out but never draws. */
    private static void slide(DrawerLayout drawer) throws InterruptedException {
        idle(1000);
        drawer.computeScroll();
        idle(100);
    }
}
