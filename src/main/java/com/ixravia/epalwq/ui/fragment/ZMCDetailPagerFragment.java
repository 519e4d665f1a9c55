/*
 * Shows water-quality reports for one ZMC as tabs, with one list page per report. setup titles the
 * toolbar with zMCName and makes its navigation button go back. The empty view is found in the
 * fragment's own layout, while the view pager and tab layout are found in the hosting activity,
 * and tabs and pager are linked both ways. Each resume requests water quality for zMCCode. The
 * handler rebuilds the pages from the report list, one ZMCDetailListFragment per report titled
 * with its description, or shows the empty view and hides the tabs when there are no reports.
 */
package com.ixravia.epalwq.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixravia.appbase.eventbus.event.OnErrorEvent;
import com.ixravia.appbase.helper.BundleHelper;
import com.ixravia.epalwq.R;
import com.ixravia.epalwq.adapter.ViewPagerAdapter;
import com.ixravia.epalwq.api.model.ReportDataModel;
import com.ixravia.epalwq.api.model.WaterQualityModel;
import com.ixravia.epalwq.business.event.OnWaterQualityEvent;
import com.ixravia.epalwq.business.event.OnZMCEvent;
import com.ixravia.epalwq.ui.fragment.generated.ZMCDetailPagerFragmentGenerated;

public class ZMCDetailPagerFragment extends ZMCDetailPagerFragmentGenerated {

    public static final String TAG = "ZMCDetailPagerFragment";

    private Toolbar mToolbar;

    /**
     * Stays null when the activity has no pager; the event handler then treats the result like
     * missing data.
     */
    private ViewPagerAdapter viewPagerAdapter;
    private WaterQualityModel waterQuality;

    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private RelativeLayout mEmptyView;

    /*
        FRAGMENT LIFECYCLE
     */

    public static ZMCDetailPagerFragment newInstance(String zMCCode, String zMCName) {
        ZMCDetailPagerFragment fragment = new ZMCDetailPagerFragment();
        Bundle args = new Bundle();
        BundleHelper.put(args, "zMCCode", zMCCode);
        BundleHelper.put(args, "zMCName", zMCName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);

        setupToolbar();

        mEmptyView = getView().findViewById(R.id.empty_view);
        // Looked up through the activity rather than the fragment view, so it may be null;
        // setupViewPager checks for that.
        mViewPager = getActivity().findViewById(R.id.about_viewpager);
        mTabLayout = getAppCompatActivity().findViewById(R.id.tabLayout);
        // Selecting a tab moves the pager to the same index.
        mTabLayout.addOnTabSelectedListener(onTabSelectedListener);
        setupViewPager();
    }

    /*
        FRAGMENT METHODS
     */

    private void setupToolbar() {
        mToolbar = getView().findViewById(R.id.toolbar);
        mToolbar.setTitle(zMCName);

        getAppCompatActivity().setSupportActionBar(mToolbar);
        getAppCompatActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's navigation button defers to the activity's back handling.
                getAppCompatActivity().onBackPressed();
            }
        });
    }


    private void setupViewPager() {
        if (mViewPager != null) {
            // The child fragment manager makes the page fragments belong to this fragment instead
            // of the activity.
            viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
            mViewPager.setAdapter(viewPagerAdapter);

            // Keeps the tab indicator following the finger while swiping, in addition to the
            // linking done by setupWithViewPager.
            mViewPager.addOnPageChangeListener(onPageChangeListener);
            mTabLayout.setupWithViewPager(mViewPager);
        }
    }

    /*
        ACTIVITY LIFECYCLE
     */

    @Override
    public void onResume() {
        super.onResume();

        // Repeats on every resume; the handler clears old pages first, so tabs are rebuilt rather
        // than appended.
        sendGetWaterQualityAction(zMCCode);
    }


    /*
        EVENTS
     */

    @Override
    public void HandleOnZMCEvent(OnZMCEvent event) {

    }

    @Override
    public void HandleOnWaterQualityEvent(OnWaterQualityEvent event) {

        // Stored even when null, replacing any earlier result.
        waterQuality = event.getWaterQuality();

        // always check if model is null, and that there is a pager to fill
        if ((waterQuality != null) && (viewPagerAdapter != null)) {
            if ((waterQuality.getReport() != null) && (!waterQuality.getReport().isEmpty())) {
                // model has data
                viewPagerAdapter.clearFragmentList();
                viewPagerAdapter.clearFragmentTitles();
                for (ReportDataModel model : waterQuality.getReport()) {
                    viewPagerAdapter.addFragment(
                            ZMCDetailListFragment.newInstance(zMCCode, model.getDescription()),
                            model.getDescription());
                }
                mEmptyView.setVisibility(View.GONE);
                mTabLayout.setVisibility(View.VISIBLE);
            } else {
                // With no reports, the lists are not cleared, so earlier pages stay in the adapter
                // behind the hidden tabs.
                mEmptyView.setVisibility(View.VISIBLE);
                mTabLayout.setVisibility(View.GONE);
            }
            // Called in both branches so the pager redraws from the adapter's current lists.
            viewPagerAdapter.notifyDataSetChanged();
        } else {
            // A null model, or no pager, shows the empty view and hides the tabs, leaving the
            // adapter untouched.
            mEmptyView.setVisibility(View.VISIBLE);
            mTabLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void HandleOnErrorEvent(OnErrorEvent event) {
    }


    /*
        LISTENERS
     */

    private final TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Tab and page indices are assumed to line up because both come from the same adapter.
            mViewPager.setCurrentItem(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    private final ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The offset moves the indicator partway, e.g. position 1 with offset 0.5 puts it
            // halfway between tabs 1 and 2.
            mTabLayout.setScrollPosition(position, positionOffset, true);
        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


}
