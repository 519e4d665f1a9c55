/*
 * Hosts the app's screens behind a navigation drawer. On a fresh start it opens the map screen,
 * setup wires the drawer, and each drawer item hands navigation to the shared NavigationHelper
 * before closing the drawer. The toolbar's home button, which the fragments turn into a menu icon,
 * opens the same drawer through onOptionsItemSelected. drawerLayout is assigned only in
 * configureNavigationDrawer, so that handler relies on setup having already run.
 */
package com.ixravia.epalwq.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.ixravia.appbase.eventbus.event.OnErrorEvent;
import com.ixravia.epalwq.R;
import com.ixravia.epalwq.base.FragmentBase;
import com.ixravia.epalwq.helper.NavigationHelper;
import com.ixravia.epalwq.ui.activity.generated.MainActivityGenerated;
import com.ixravia.epalwq.ui.fragment.InfoAboutFragment;
import com.ixravia.epalwq.ui.fragment.InfoTimelineFragment;
import com.ixravia.epalwq.ui.fragment.InfoWqFragment;
import com.ixravia.epalwq.ui.fragment.OtherAppsFragment;
import com.ixravia.epalwq.ui.fragment.ZMCMapFragment;

public class MainActivity extends MainActivityGenerated {
    /**
     * One NavigationHelper from getInstance serves every navigation call here, including the first
     * one in onCreate.
     */
    private NavigationHelper navigationHelper = NavigationHelper.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Navigates only on a fresh start; when the activity is recreated with saved state it does
        // not open the map screen again.
        if (savedInstanceState == null) {
            navigationHelper.navigateToZMCMapFragment(this);
        }
    }

    /**
     * Setup the layout
     */
    @Override
    protected void setup() {
        super.setup();

        configureNavigationDrawer();
    }

    @Override
    protected int getLayoutRes() {
        // Replaces the 0 that the generated parent class returns.
        return R.layout.activity_main;
    }

    private DrawerLayout drawerLayout;

    /**
     * Configure Drawer Navigation
     */
    private void configureNavigationDrawer() {
        drawerLayout = findViewById(R.id.drawer_layout);
        final NavigationView navigationView = findViewById(R.id.navigation);

        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                // Set only when the id matches one of the five handled items, so it marks whether
                // the selection was recognised.
                FragmentBase fragmentToDisplay = null;
                switch (menuItem.getItemId()) {
                    case R.id.navigation_info_about: {
                        navigationHelper.navigateToInfoAboutFragment(MainActivity.this);
                        fragmentToDisplay = new InfoAboutFragment();
                        break;
                    }
                    case R.id.navigation_map_fragment: {
                        navigationHelper.navigateToZMCMapFragment(MainActivity.this);
                        fragmentToDisplay = new ZMCMapFragment();
                        break;
                    }
                    case R.id.navigation_info_more: {
                        navigationHelper.navigateToInfoTimelineFragment(MainActivity.this);
                        fragmentToDisplay = new InfoTimelineFragment();
                        break;
                    }
                    case R.id.navigation_other_apps: {
                        navigationHelper.navigateToOtherAppsFragment(MainActivity.this);
                        fragmentToDisplay = new OtherAppsFragment();
                        break;
                    }
                    case R.id.navigation_info_wq: {
                        navigationHelper.navigateToInfoWqFragment(MainActivity.this);
                        fragmentToDisplay = new InfoWqFragment();
                        break;
                    }

                }
                // Recognised items close the drawer and return true so the item shows as selected;
                // any other id returns false and leaves the drawer open.
                if (fragmentToDisplay != null) {
                    drawerLayout.closeDrawers();
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * React to option menu elements selected
     *
     * @param item Menu item
     * @return True, if the event is handled
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                drawerLayout.openDrawer(GravityCompat.START);
                break;
            default:
                break;
        }

        // Returns true for every item, including ids other than home, so each options selection is
        // reported as handled.
        return true;
    }

    /*
       EVENT METHODS
    */
    @Override
    public void HandleOnErrorEvent(OnErrorEvent event) {

    }
}
