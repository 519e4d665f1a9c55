/*
 * Shows the about screen. setup finds the views, hooks the licences, rating and feedback buttons
 * to a single click listener, sets up the toolbar, fills the app name, version and button labels,
 * and builds the licences list. onResume then asks for the about-us content, whose reply fills the
 * title and description in HandleOnAboutUsEvent. The licences list is a RecyclerView created in
 * code rather than taken from the layout, and the licences button shows it inside an alert dialog.
 * Rating opens the store page for this app's package, and feedback starts the intent built by
 * IntentHelper.createEmail.
 */
package com.ixravia.epalwq.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravia.appbase.eventbus.event.OnErrorEvent;
import com.ixravia.appbase.helper.AppHelper;
import com.ixravia.appbase.helper.DialogHelper;
import com.ixravia.appbase.helper.IntentHelper;
import com.ixravia.appbase.helper.ResourceHelper;
import com.ixravia.epalwq.BuildConfig;
import com.ixravia.epalwq.Constants;
import com.ixravia.epalwq.R;
import com.ixravia.epalwq.adapter.LicensesAdapter;
import com.ixravia.epalwq.api.model.AboutUsModel;
import com.ixravia.epalwq.business.event.OnAboutUsEvent;
import com.ixravia.epalwq.business.model.LicenseElement;
import com.ixravia.epalwq.ui.fragment.generated.InfoAboutFragmentGenerated;

import java.util.ArrayList;
import java.util.List;

public class InfoAboutFragment extends InfoAboutFragmentGenerated {

    public static final String TAG = "InfoAboutFragment";
    /**
     * Replaced by every about-us event, so a null reply clears it while the title and description
     * keep their earlier text.
     */
    private AboutUsModel aboutUsModel;
    private Toolbar toolbar;
    private TextView textViewAppName;
    private TextView textViewAppVersion;
    private TextView textViewTitle;
    private TextView textViewDescription;
    private Button buttonLicenses;
    private Button buttonRate;
    private RecyclerView recyclerViewLicenses;

    /**
     * Static builder of the fragment
     *
     * @return Instance of the fragment
     */
    public static InfoAboutFragment newInstance() {
        return new InfoAboutFragment();
    }

    //region LIFECYCLE METHODS
    @Override
    protected void setup(Bundle savedInstanceState) {
        // The view lookups below go through getView(), so this must run only once the fragment's
        // view exists.
        super.setup(savedInstanceState);

        // Configure views
        textViewAppName = getView().findViewById(R.id.textView_appName);
        textViewAppVersion = getView().findViewById(R.id.textView_appVersion);
        textViewTitle = getView().findViewById(R.id.textView_title);
        textViewDescription = getView().findViewById(R.id.textView_description);
        buttonLicenses = getView().findViewById(R.id.button_licenses);
        buttonRate = getView().findViewById(R.id.button_evaluate);

        toolbar = getView().findViewById(R.id.toolbar);

        // Actions
        buttonLicenses.setOnClickListener(onClickListener);
        // The buttons share one listener that switches on the view id.
        buttonRate.setOnClickListener(onClickListener);
        getView().findViewById(R.id.button_feedback).setOnClickListener(onClickListener);

        // Setup toolbar buttons
        setupToolbar();
        // Complete layouts
        setAppData();
        // setLicenses already stores the new RecyclerView in this field; the assignment here
        // receives the same object.
        recyclerViewLicenses = setLicenses();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request is sent on every resume, so the about-us text is fetched again each time the
        // screen comes back to the front.
        sendGetAboutUsAction();
    }
    //endregion

    //region UI METHODS

    /**
     * Set static app data
     */
    private void setAppData() {
        textViewAppName.setText(com.ixravia.epalwq.R.string.app_name);
        // Version name and code, e.g. "1.0.8 (108)".
        textViewAppVersion.setText(String.format("%s (%d)", BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE));
        // These labels are set in code and override whatever text the layout gives the two
        // buttons.
        buttonLicenses.setText(R.string.label_open_source);
        buttonRate.setText(R.string.hint_rate);
    }

    /**
     * Setup the Toolbar
     */
    private void setupToolbar() {

        toolbar = getView().findViewById(R.id.toolbar);

        toolbar.setTitle(getString(R.string.title_about_us));

        final Drawable menuIcon = ResourceHelper.getDrawable(getAppCompatActivity(), R.drawable.ic_menu_white);

        // The toolbar becomes the action bar before getSupportActionBar is read, so the indicator
        // below goes on this toolbar; its tap reaches MainActivity as android.R.id.home and opens
        // the drawer.
        getAppCompatActivity().setSupportActionBar(toolbar);
        ActionBar actionBar = getAppCompatActivity().getSupportActionBar();

        actionBar.setHomeAsUpIndicator(menuIcon);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }


    /**
     * Set Licences labels and information
     *
     * @return Configured RecyclerView
     */
    private RecyclerView setLicenses() {
        // Data
        List<LicenseElement> licenses = new ArrayList<>();
        // A fixed list of three entries, handed to LicensesAdapter in this order.
        licenses.add(new LicenseElement("EventBus", "Copyright 2015 greenrobot", "Apache License v2.0", Constants.URL_APACHE));
        licenses.add(new LicenseElement("OKHttp", "Copyright 2016 Square, Inc.", "Apache License v2.0", Constants.URL_APACHE));
        licenses.add(new LicenseElement("Glide", "Copyright 2015 Sam Judd", "BSD, part MIT and Apache v2.0", Constants.URL_GLIDE));

        // View
        recyclerViewLicenses = new RecyclerView(getAppCompatActivity());
        recyclerViewLicenses.setLayoutManager(new LinearLayoutManager(getAppCompatActivity()));
        recyclerViewLicenses.setHasFixedSize(true);
        recyclerViewLicenses.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LicensesAdapter adapter = new LicensesAdapter();
        recyclerViewLicenses.setAdapter(adapter);

        adapter.updateDataSet(licenses);

        return recyclerViewLicenses;
    }
    //endregion

    //region EVENTS
    @Override
    public void HandleOnAboutUsEvent(OnAboutUsEvent event) {
        aboutUsModel = event.getAboutUs();

        // A null model leaves both text views as they were.
        if (aboutUsModel != null) {
            textViewTitle.setText(aboutUsModel.getTitle());
            textViewDescription.setText(aboutUsModel.getContent());
        }

    }

    @Override
    public void HandleOnErrorEvent(OnErrorEvent event) {

    }
    //endregion

    //region UI LISTENERS

    /*
        VIEW LISTENER
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.button_feedback: {
                    // The third argument is the app name from resources followed by " Feedback";
                    // the last two arguments are empty strings.
                    Intent intent = IntentHelper.createEmail(getActivity(),
                            "feedback@mail.example",
                            ResourceHelper.getText(getActivity(), R.string.app_name) + " Feedback", "", "");
                    startActivity(intent);
                    break;
                }
                case R.id.button_licenses:
                    // The dialog is titled with label_open_source, shows the licences list as its
                    // content, and has a close button with no listener of its own.
                    DialogHelper.showAlertDialog(getAppCompatActivity(), R.string.label_open_source, recyclerViewLicenses, R.string.hint_close, null, R.style.AppTheme_Dialog);
                    break;
                case R.id.button_evaluate: {
                    Intent intent = null;
                    try {
                        intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("market://details?id=" + AppHelper.getAppPackage(getAppCompatActivity())));
                        getAppCompatActivity().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getAppCompatActivity(), R.string.browser_error_no_client_installed, Toast.LENGTH_LONG).show();
                    }
                    break;
                }
            }
        }
    };

    //endregion
}
