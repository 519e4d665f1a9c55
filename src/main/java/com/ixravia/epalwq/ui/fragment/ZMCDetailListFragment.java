/*
 * Lists the parameters of one report for one ZMC code. newInstance puts the code and report
 * description into the argument bundle. setup attaches an adapter seeded with an empty list. Each
 * resume sends a parameter-list action and keeps it in mAction. The event handler only accepts
 * events whose action equals that latest request, so several instances, such as one per pager tab,
 * ignore each other's results. Accepted models are wrapped with the code and description before
 * they replace the adapter's data.
 */
package com.ixravia.epalwq.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixravia.appbase.eventbus.event.OnErrorEvent;
import com.ixravia.appbase.helper.BundleHelper;
import com.ixravia.epalwq.R;
import com.ixravia.epalwq.adapter.ReportParametersAdapter;
import com.ixravia.epalwq.api.model.ReportParametresModel;
import com.ixravia.epalwq.business.action.GetParameterListAction;
import com.ixravia.epalwq.business.event.OnParameterListEvent;
import com.ixravia.epalwq.ui.controller.MarginDecoration;
import com.ixravia.epalwq.ui.fragment.generated.ZMCDetailListFragmentGenerated;
import com.ixravia.epalwq.wrappers.ParameterWrapper;
import com.ixravia.recycler.controller.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ZMCDetailListFragment extends ZMCDetailListFragmentGenerated {

    public static final String TAG = "ZMCDetailListFragment";

    private EmptyRecyclerView mRecyclerView;

    /**
     * Replaced on every onResume, so a reply to an earlier request no longer matches and is
     * dropped.
     */
    private GetParameterListAction mAction;
    private ReportParametersAdapter mAdapter;

    /*
        FRAGMENT LIFECYCLE
     */

    public static ZMCDetailListFragment newInstance(String zMCCode, String reportDescription) {
        ZMCDetailListFragment fragment = new ZMCDetailListFragment();
        Bundle args = new Bundle();
        BundleHelper.put(args, "zMCCode", zMCCode);
        BundleHelper.put(args, "reportDescription", reportDescription);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);

        mRecyclerView = getView().findViewById(R.id.recyclerView);

        setUpRecyclerView();
    }

    /*
        FRAGMENT METHODS
     */

    private void setUpRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getAppCompatActivity());

        // Item spacing comes from the dimen resource, applied as a decoration on the recycler
        // view.
        MarginDecoration decoration = new MarginDecoration(getActivity(), R.dimen.space_item_decoration_margin);
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setLayoutManager(layoutManager);

        mAdapter = new ReportParametersAdapter();
        // Seeding an empty list gives the adapter a data set to bind before the first event
        // arrives.
        mAdapter.updateDataSet(new ArrayList<ParameterWrapper>());
        mRecyclerView.setAdapter(mAdapter);
    }


    /*
        ACTIVITY LIFECYCLE
     */

    @Override
    public void onResume() {
        super.onResume();

        // The returned action is what the event handler later compares against to claim its own
        // reply.
        mAction = sendGetParameterListAction(zMCCode, reportDescription);
    }

    /*
    EVENTS
     */

    @Override
    public void HandleOnParameterListEvent(OnParameterListEvent onParameterListEvent) {
        // If no request has been sent yet, mAction is null and equals returns false, so the event
        // is ignored.
        if(onParameterListEvent.getAction().equals(mAction)) {

            // Wrap the model into the Wrapper
            List<ParameterWrapper> wrapperList = new ArrayList<>();
            // Each model becomes one wrapper in the same order; for example, three parameters give
            // three wrappers, each carrying this fragment's code and description.
            for (ReportParametresModel model : onParameterListEvent.getParameterList()) {
                wrapperList.add(new ParameterWrapper(model, zMCCode, reportDescription));
            }
            // The whole data set is replaced rather than appended, so repeated resumes do not
            // duplicate rows.
            mAdapter.updateDataSet(wrapperList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void HandleOnErrorEvent(OnErrorEvent event) {
    }
}
