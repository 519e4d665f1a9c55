/*
 * Shows the water-quality information page. setup sets up the toolbar, finds two title and content
 * pairs, a disclaimer, an empty view and a progress bar, and shows the progress bar. Each onResume
 * requests the info, and HandleOnWaterQualityInfoEvent keeps the latest non-null model, then
 * either fills the texts through setData or shows the empty view, and hides the progress bar.
 * setData turns every missing field into an empty string and renders the disclaimer as HTML with
 * clickable links.
 */
package com.ixravia.epalwq.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.ixravia.appbase.eventbus.event.OnErrorEvent;
import com.ixravia.appbase.helper.ResourceHelper;
import com.ixravia.appbase.helper.StringHelper;
import com.ixravia.epalwq.R;
import com.ixravia.epalwq.api.model.WaterQualityInfoModel;
import com.ixravia.epalwq.business.event.OnWaterQualityInfoEvent;
import com.ixravia.epalwq.ui.fragment.generated.InfoWqFragmentGenerated;

public class InfoWqFragment extends InfoWqFragmentGenerated {
    public static final String TAG = "InfoWqFragment";
    private TextView disclaimer;
    private TextView textViewContent1;
    private TextView title1;
    private TextView title2;
    private TextView textViewContent2;
    private RelativeLayout emptyView;
    private ProgressBar progressBar;
    private WaterQualityInfoModel waterQualityInfoModel;


    /**
     * Static builder of the fragment
     *
     * @return Instance of the fragment
     */
    public static InfoWqFragment newInstance() {
        return new InfoWqFragment();
    }

    //region LIFECYCLE METHODS
    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);

        setupToolbar();

        title1 = getView().findViewById(R.id.title1);
        textViewContent1 = getView().findViewById(R.id.content1);

        title2 = getView().findViewById(R.id.title2);
        textViewContent2 = getView().findViewById(R.id.content2);

        disclaimer = getView().findViewById(R.id.disclaimer);

        emptyView = getView().findViewById(R.id.relativeLayoutEmptyRecycler);

        progressBar = getView().findViewById(R.id.progress_bar);

        // The progress bar stays visible from setup until the first water-quality event hides it.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requested on every resume; the reply is handled in HandleOnWaterQualityInfoEvent.
        sendGetWaterQualityInfoAction();

    }
    //endregion

    //region UI METHODS

    /**
     * Setup the Toolbar
     */
    private void setupToolbar() {
        Toolbar mToolbar = getView().findViewById(R.id.toolbar);

        // The page title is the app name rather than a page-specific string.
        mToolbar.setTitle(getString(R.string.app_name));

        final Drawable menuIcon;
        menuIcon = ResourceHelper.getDrawable(getAppCompatActivity(), R.drawable.ic_menu_white);

        getAppCompatActivity().setSupportActionBar(mToolbar);
        ActionBar actionBar = getAppCompatActivity().getSupportActionBar();

        actionBar.setHomeAsUpIndicator(menuIcon);
        actionBar.setDisplayHomeAsUpEnabled(true);

    }
    //endregion

    //region EVENTS
    @Override
    public void HandleOnWaterQualityInfoEvent(OnWaterQualityInfoEvent event) {
        // A failed fetch answers null after the cached info was sent; the cached info is kept, so
        // the empty view shows only while there is none. A non-null model hides it even when
        // every field is empty.
        if (event.getWaterQualityInfo() != null) {
            waterQualityInfoModel = event.getWaterQualityInfo();
        }
        if (waterQualityInfoModel != null) {
            emptyView.setVisibility(View.GONE);
            setData();
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        // Hidden after both branches, whether data or the empty view is shown.
        progressBar.setVisibility(View.GONE);
    }

    private void setData() {
        // Null or empty fields become an empty string, so text left from an earlier model is
        // cleared rather than kept.
        title1.setText(!StringHelper.isNullOrEmpty(waterQualityInfoModel.getTitle1()) ? waterQualityInfoModel.getTitle1() : "");
        title2.setText(!StringHelper.isNullOrEmpty(waterQualityInfoModel.getTitle2()) ? waterQualityInfoModel.getTitle2() : "");

        String content1 = waterQualityInfoModel.getContent1();
        textViewContent1.setText(StringHelper.isNullOrEmpty(content1) ? "" : content1);

        String content2 = waterQualityInfoModel.getContent2();
        textViewContent2.setText(StringHelper.isNullOrEmpty(content2) ? "" : content2);

        // The disclaimer is the only field passed through HTML parsing and link handling; the
        // titles and contents are set as plain text.
        linkifyText(disclaimer, !StringHelper.isNullOrEmpty(waterQualityInfoModel.getDisclaimer()) ? waterQualityInfoModel.getDisclaimer() : "");
    }

    private void linkifyText(TextView disclaimer, String text) {
        // From Android N (API 24) the mode-taking fromHtml is used with FROM_HTML_MODE_LEGACY, and
        // older versions use the one-argument form; an empty disclaimer gives an empty text.
        disclaimer.setText((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ?
                Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(text));
        // LinkMovementMethod makes the link spans from the HTML respond to taps; without it links
        // would be drawn but not open.
        disclaimer.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void HandleOnErrorEvent(OnErrorEvent event) {

    }
    //endregion
}
