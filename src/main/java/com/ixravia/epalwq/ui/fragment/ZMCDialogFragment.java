/*
 * Dialog showing a point of interest's title and description, with close and directions buttons.
 * newInstance stores the title and id, and setup reads the id back and wires both buttons to one
 * listener. Each resume posts a GetPoiAction through busHelper with poiTitle and poiId. The POI
 * event stores the returned model and fills the text views. The directions button only acts once a
 * model has arrived, using its latitude and longitude.
 */
package com.ixravia.epalwq.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixravia.appbase.helper.BundleHelper;
import com.ixravia.appbase.helper.IntentHelper;
import com.ixravia.appbase.helper.StringHelper;
import com.ixravia.epalwq.R;
import com.ixravia.epalwq.api.model.POIModel;
import com.ixravia.epalwq.business.action.GetPoiAction;
import com.ixravia.epalwq.business.event.OnPoiEvent;
import com.ixravia.epalwq.ui.fragment.generated.ZMCDialogFragmentGenerated;

public class ZMCDialogFragment extends ZMCDialogFragmentGenerated {

    protected static final String ARG_POI_ID = "poiID";
    public static final String TAG = "ZMCDialogFragment";

    /**
     * Stays 0 when the fragment has no arguments.
     */
    private int poiId;

    private POIModel poiModel;

    private TextView textViewTitle;
    private TextView textViewDescription;
    private ImageView buttonClose;
    private Button buttonGetDirections;

    /**
     * One listener serves both buttons, choosing the action by the clicked view's id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.button_close:
                    dismiss();
                    break;

                case R.id.button_directions:
                    // Before the POI event arrives, poiModel is null and pressing directions does
                    // nothing.
                    if (poiModel!=null)
                        IntentHelper.directions(getActivity(), null ,null, poiModel.getLat(), poiModel.getLon(), R.string.error_no_client_installed);
                    break;
            }
        }
    };


    /*
        FRAGMENT LIFECYCLE
     */

    public static ZMCDialogFragment newInstance(String poiTitle, int poiID) {
        ZMCDialogFragment fragment = new ZMCDialogFragment();
        Bundle args = new Bundle();
        BundleHelper.put(args, "poiTitle", poiTitle);
        BundleHelper.put(args, ARG_POI_ID, poiID);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title removal and transparent background are applied to the dialog window before
        // super.onCreateView builds the content.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);

        if (getArguments() != null) {
            poiId = BundleHelper.getInt(getArguments(), ARG_POI_ID);
        }

        textViewTitle = getView().findViewById(R.id.textView_poi_title);
        textViewDescription = getView().findViewById(R.id.textView_poi_description);
        buttonClose = getView().findViewById(R.id.button_close);
        buttonGetDirections = getView().findViewById(R.id.button_directions);

        buttonClose.setOnClickListener(onClickListener);
        buttonGetDirections.setOnClickListener(onClickListener);
    }

    /*
        ACTIVITY LIFECYCLE
    */

    @Override
    public void onResume() {
        super.onResume();

        // Sent on every resume, so the dialog refetches its point each time it comes back into
        // view.
        busHelper.post(new GetPoiAction(poiTitle, poiId));
    }

    /*
        EVENTS
     */

    @Override
    public void HandleOnPoiEvent(OnPoiEvent event) {
        // A null model is stored as well; updateData then leaves the previous text unchanged.
        this.poiModel = event.getPOI();

        updateData();
    }

    private void updateData() {
        if (this.poiModel != null){

            // update all text and information
            textViewTitle.setText(!StringHelper.isNullOrEmpty(poiModel.getTitle()) ? poiModel.getTitle() : "");
            textViewDescription.setText(!StringHelper.isNullOrEmpty(poiModel.getContent()) ? poiModel.getContent() : "");

        }
    }
}
