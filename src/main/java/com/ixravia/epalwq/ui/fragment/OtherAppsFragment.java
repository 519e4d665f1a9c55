/*
 * Shows a list of other apps in a recycler view under a toolbar. setup finds the recycler view,
 * makes the toolbar the support action bar with a menu icon as its home indicator, and attaches a
 * new catalog adapter. onResume then requests the app list each time the fragment returns to the
 * foreground. The app-list handler passes a non-empty list to the adapter and dismisses the
 * recycler's progress bar either way. The recycler view and adapter fields are usable only after
 * setup has run.
 */
package com.ixravia.epalwq.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixravia.appbase.eventbus.event.OnErrorEvent;
import com.ixravia.appbase.helper.ResourceHelper;
import com.ixravia.epalwq.R;
import com.ixravia.epalwq.adapter.AppCatalogAdapter;
import com.ixravia.epalwq.api.model.AppModel;
import com.ixravia.epalwq.business.event.OnAppListEvent;
import com.ixravia.epalwq.ui.fragment.generated.OtherAppsFragmentGenerated;
import com.ixravia.recycler.controller.EmptyRecyclerView;

import java.util.List;

public class OtherAppsFragment extends OtherAppsFragmentGenerated {

    public static final String TAG = "OtherAppsFragment";

    private EmptyRecyclerView mRecyclerView;

    private AppCatalogAdapter mAdapter;

    /*
        FRAGMENT LIFECYCLE
         */

    public static OtherAppsFragment newInstance() {
        return new OtherAppsFragment();
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);

        // The lookup must come before setUpRecyclerView, which dereferences mRecyclerView straight
        // away.
        mRecyclerView = getView().findViewById(R.id.recyclerView);

        setupToolbar();
        setUpRecyclerView();
    }

    /*
        FRAGMENT METHODS
     */

    private void setupToolbar() {
        Toolbar mToolbar = getView().findViewById(R.id.toolbar);
        mToolbar.setTitle(getString(R.string.title_explore_apps));

        // getSupportActionBar after setSupportActionBar returns the bar backed by mToolbar, so the
        // indicator and up flag below apply to this toolbar.
        Drawable menu = ResourceHelper.getDrawable(getAppCompatActivity(), R.drawable.ic_menu_white);
        getAppCompatActivity().setSupportActionBar(mToolbar);
        ActionBar ab = getAppCompatActivity().getSupportActionBar();

        // Replaces the default up arrow with the menu icon.
        ab.setHomeAsUpIndicator(menu);
        ab.setDisplayHomeAsUpEnabled(true);
    }

    private void setUpRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getAppCompatActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        mAdapter = new AppCatalogAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }


    /*
        ACTIVITY LIFECYCLE
     */

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so coming back from another screen triggers a fresh load rather
        // than reusing the first result.
        sendGetAppListAction();
    }

    /*
    EVENTS
     */

    @Override
    public void HandleOnAppListEvent(OnAppListEvent event) {
        List<AppModel> list = event.getAppList();

        // always check if model is null
        if ((list != null)){
            // An empty list skips the update, so the adapter keeps whatever rows it showed before.
            if (!list.isEmpty()) {
                // model has data
                mAdapter.updateDataSet(list);
                mAdapter.notifyDataSetChanged();
            }

        }
        // The progress bar is dismissed for null, empty and filled lists alike.
        mRecyclerView.dismissProgressBar();
    }

    /**
     * Error events are received but change nothing in the view.
     */
    @Override
    public void HandleOnErrorEvent(OnErrorEvent event) {
    }
}
