/*
 * Lists the timeline entries. setup finds the EmptyRecyclerView, sets up the toolbar and attaches
 * a TimeLineAdapter built on timelineModelList, which is null until the first timeline event. Each
 * onResume requests the timeline, and HandleOnTimelineEvent stores the reply, swaps in a new
 * adapter when the list has entries and then dismisses the list's progress bar.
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
import com.ixravia.epalwq.adapter.TimeLineAdapter;
import com.ixravia.epalwq.api.model.TimelineModel;
import com.ixravia.epalwq.business.event.OnTimelineEvent;
import com.ixravia.epalwq.ui.fragment.generated.InfoTimelineFragmentGenerated;
import com.ixravia.recycler.controller.EmptyRecyclerView;

import java.util.List;

public class InfoTimelineFragment extends InfoTimelineFragmentGenerated {
    public static final String TAG = "InfoTimelineFragment";
    private EmptyRecyclerView mRecyclerView;
    private TimeLineAdapter mAdapter;
    private List<TimelineModel> timelineModelList;


    /**
     * Static builder of the fragment
     *
     * @return Instance of the fragment
     */
    public static InfoTimelineFragment newInstance() {
        return new InfoTimelineFragment();
    }

    //region LIFECYCLE METHODS
    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);

        mRecyclerView = getView().findViewById(R.id.recyclerView);
        setupToolbar();

        setUpRecyclerView();
    }

    /**
     * Setup the Toolbar
     */
    private void setupToolbar() {
        Toolbar mToolbar = getView().findViewById(R.id.toolbar);

        // The home-as-up indicator set below is the menu icon whose tap MainActivity turns into
        // opening the drawer.
        mToolbar.setTitle(getString(R.string.title_how_its_done));

        final Drawable menuIcon;
        menuIcon = ResourceHelper.getDrawable(getAppCompatActivity(), R.drawable.ic_menu_white);

        getAppCompatActivity().setSupportActionBar(mToolbar);
        ActionBar actionBar = getAppCompatActivity().getSupportActionBar();

        actionBar.setHomeAsUpIndicator(menuIcon);
        actionBar.setDisplayHomeAsUpEnabled(true);

    }

    private void setUpRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getAppCompatActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new TimeLineAdapter(timelineModelList);
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Requested on every resume, so the list is reloaded each time the screen returns to the
        // front.
        sendGetTimelineAction();
    }
    //endregion

    //region UI METHODS

    /**
     * Show the loaded timeline in the list
     */
    private void setData() {
        // Each non-empty reply gets a fresh adapter holding that list rather than an update of the
        // old one.
        mAdapter = new TimeLineAdapter(timelineModelList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }
    //endregion

    //region EVENTS

    @Override
    public void HandleOnTimelineEvent(OnTimelineEvent event) {
        timelineModelList = event.getTimelineList();
        // A null or empty reply still overwrites the field but leaves the current adapter, and so
        // the entries already shown, in place.
        if (timelineModelList != null && !timelineModelList.isEmpty()) {
            setData();
        }
        // Runs in every case, so the progress bar stops even when no entries arrived.
        mRecyclerView.dismissProgressBar();
    }

    @Override
    public void HandleOnErrorEvent(OnErrorEvent event) {

    }

    //endregion
}
