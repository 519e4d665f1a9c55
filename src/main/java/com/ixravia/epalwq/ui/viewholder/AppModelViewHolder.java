/*
 * Binds one app entry to a row with a logo, title, subtitle and install button. Binding stores the
 * AppModel in a field that the click listener and parsePackageName read later, so a click acts on
 * the item bound last. A package name cut from the external URL is checked against installed
 * packages to mark the button as installed; otherwise a click opens the external URL and logs an
 * event with the app title.
 */
package com.ixravia.epalwq.ui.viewholder;

import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixravia.appbase.helper.IntentHelper;
import com.ixravia.appbase.helper.StringHelper;
import com.ixravia.epalwq.R;
import com.ixravia.epalwq.api.model.AppModel;
import com.ixravia.epalwq.helper.FirebaseHelper;
import com.ixravia.recycler.viewholder.ViewHolderBase;

public class AppModelViewHolder extends ViewHolderBase {
    private AppModel appModel;

    private ImageView mImageViewLogo;
    private TextView mTextViewTitle;
    private TextView mTextViewSubtitle;
    private Button mButtonInstall;

    public AppModelViewHolder(ViewGroup parent, int resId) {
        super(parent, resId);
        context = parent.getContext();
    }

    @Override
    public void findViews() {
        mImageViewLogo = itemView.findViewById(R.id.imageView_app_logo);
        mTextViewTitle = itemView.findViewById(R.id.text_view_app_title);
        mTextViewSubtitle = itemView.findViewById(R.id.text_view_app_subtitle);
        mButtonInstall = itemView.findViewById(R.id.button_install);
    }

    @Override
    public void bindViewHolder(final Object item) {
        this.appModel = (AppModel) item;

        String imageUrl = appModel.getImageUrl();

        // Null when there is no external URL or it does not split into exactly two parts around
        // "id=", which skips the installed check and leaves the button enabled.
        String packageName = parsePackageName();

        // Both branches set the enabled state and the label, so nothing from an earlier bind of
        // this holder carries over.
        if (packageName != null && isPackageInstalled(packageName,context.getPackageManager())) {
            mButtonInstall.setEnabled(false);
            mButtonInstall.setText(R.string.label_installed);
        } else {
            mButtonInstall.setEnabled(true);
            mButtonInstall.setText(R.string.hint_install);
        }
        
        // INVISIBLE rather than GONE keeps the logo's space in the layout; VISIBLE is set again
        // for each item that has a URL.
        if (imageUrl != null) {
            mImageViewLogo.setVisibility(View.VISIBLE);
            Glide.with(context).load(imageUrl).apply(new RequestOptions().centerCrop()).into(mImageViewLogo);
        }
        else mImageViewLogo.setVisibility(View.INVISIBLE);

        mTextViewTitle.setText(!StringHelper.isNullOrEmpty(appModel.getTitle()) ? appModel.getTitle() : "");
        mTextViewSubtitle.setText(!StringHelper.isNullOrEmpty(appModel.getSubtitle()) ? appModel.getSubtitle() : "");
        mButtonInstall.setOnClickListener(onClickListener);
    }

    final private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (appModel.getExternalUrl() != null) {
                IntentHelper.openUrl(context, appModel.getExternalUrl(), R.string.error_no_client_installed);
            }
            FirebaseHelper.getInstance().logOtherAppEvent(appModel.getTitle());
        }
    };

    /**
     * getPackageInfo throws NameNotFoundException when no package with that name is found, and
     * that becomes false; flag 0 asks for no extra details.
     */
    private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private String parsePackageName(){
        String toReturn = null;
        String externalUrl = appModel.getExternalUrl();
        if(externalUrl != null){
            String[] strings = externalUrl.split("id=");
            if(strings.length == 2){
                toReturn = strings[1];
            }
        }
        return toReturn;
    }
}
