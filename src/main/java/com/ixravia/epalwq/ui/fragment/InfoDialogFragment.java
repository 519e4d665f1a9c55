/*
 * Shows one measured parameter as a dialog. newInstance stores the ZMC code, report description
 * and parameter data as arguments; each onResume sends them with sendGetParameterAction, and
 * HandleOnParameterEvent fills the parameter name, description, value and sample date from the
 * reply. onCreateView removes the dialog title and clears the window background before the parent
 * class builds the view, and the close button dismisses the dialog.
 */
package com.ixravia.epalwq.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixravia.appbase.helper.BundleHelper;
import com.ixravia.appbase.helper.ResourceHelper;
import com.ixravia.appbase.helper.StringHelper;
import com.ixravia.epalwq.R;
import com.ixravia.epalwq.api.model.ReportParametresModel;
import com.ixravia.epalwq.business.event.OnParameterEvent;
import com.ixravia.epalwq.ui.fragment.generated.InfoDialogFragmentGenerated;

/**
 * Information Fragment
 */

public class InfoDialogFragment extends InfoDialogFragmentGenerated {

    public static final String TAG = "InfoDialogFragment";

    private ImageView buttonClose;
    private TextView textViewTitle;
    private TextView textViewDescription;
    private TextView textViewValue;
    private TextView textViewSampleDate;

    private ReportParametresModel parametresModel;


    /**
     * Static builder of the fragment
     *
     * @param zmcCode           ZMC code of the measure
     * @param reportDescription Description of the measure
     * @param parameterData     Data of the measure
     * @return Instance of the fragment
     */
    public static InfoDialogFragment newInstance(String zmcCode, String reportDescription, String parameterData) {
        InfoDialogFragment fragment = new InfoDialogFragment();
        // Args
        Bundle args = new Bundle();
        // The keys are spelled like the inherited fields zMCCode, reportDescription and
        // parameterData that onResume passes on, including the capital MC in zMCCode.
        BundleHelper.put(args, "zMCCode", zmcCode);
        BundleHelper.put(args, "reportDescription", reportDescription);
        BundleHelper.put(args, "parameterData", parameterData);

        // Fragment arguments are kept when the system recreates the fragment, so the three values
        // survive a configuration change.
        fragment.setArguments(args);

        return fragment;
    }


    //region LIFECYCLE METHODS
    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);

        // Setup to the views
        buttonClose = getView().findViewById(R.id.button_close);
        textViewTitle = getView().findViewById(R.id.textView_parameter_title);
        textViewDescription = getView().findViewById(R.id.textView_parameter_description);
        textViewValue = getView().findViewById(R.id.textView_parameter_value);
        textViewSampleDate = getView().findViewById(R.id.textView_sample_date);

        // UI Listeners
        setupListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, so the parameter data is requested again each time the dialog
        // returns to the front.
        sendGetParameterAction(zMCCode, reportDescription, parameterData);

    }
    //endregion


    //region UI METHODS

    /**
     * Make the dialog background transparent and hide the title
     *
     * @param inflater           LayoutInflater object
     * @param container          ViewGroup object
     * @param savedInstanceState Bundle
     * @return Inflated view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both window changes happen before super.onCreateView; a window feature such as no-title
        // can only be requested before content is added to the window.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // A transparent background leaves only the layout's own drawing visible instead of the
        // default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return super.onCreateView(inflater, container, savedInstanceState);
    }
    //endregion

    //region UI LISTENERS

    /**
     * Setup the listeners
     */
    private void setupListeners() {
        // Listener
        buttonClose.setOnClickListener(onClickListener);
    }

    /*
        VIEW LISTENER
     */
    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };


    /*
        EVENTS
     */
    @Override
    public void HandleOnParameterEvent(OnParameterEvent event) {
        parametresModel = event.getParameterData();
        // A null model leaves every view as it was.
        if (parametresModel != null) {
            // Any field that is null or empty shows this hint instead, so no view is left blank.
            String emptyText = ResourceHelper.getText(getActivity(), R.string.hint_no_information);
            textViewTitle.setText(!StringHelper.isNullOrEmpty(parametresModel.getParametre()) ?
                    parametresModel.getParametre() : emptyText);
            textViewDescription.setText(!StringHelper.isNullOrEmpty(parametresModel.getDescription()) ?
                    parametresModel.getDescription() : emptyText);
            // The result is rendered as HTML, so markup such as <b>7.5</b> shows as a bold 7.5.
            textViewValue.setText(!StringHelper.isNullOrEmpty(parametresModel.getResult()) ?
                    Html.fromHtml(parametresModel.getResult()) : emptyText);
            textViewSampleDate.setText(!StringHelper.isNullOrEmpty(parametresModel.getTestStartDate()) ?
                    parametresModel.getTestStartDate() : emptyText);
            // An empty date hides its view entirely, so the hint set just above is not seen for
            // that field.
            if  (StringHelper.isNullOrEmpty(parametresModel.getTestStartDate())) {
                textViewSampleDate.setVisibility(View.GONE);
            }
        }
    }
    //endregion
}
