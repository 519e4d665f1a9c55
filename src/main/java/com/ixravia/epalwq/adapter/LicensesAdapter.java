package com.ixravia.epalwq.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixravia.appbase.helper.IntentHelper;
import com.ixravia.epalwq.R;
import com.ixravia.epalwq.business.model.LicenseElement;
import com.ixravia.recycler.adapter.RecyclerAdapter;
import com.ixravia.recycler.viewholder.ItemTypeCheck;
import com.ixravia.recycler.viewholder.ViewHolderBase;
import com.ixravia.recycler.viewholder.ViewHolderBuilder;
import com.ixravia.recycler.viewholder.ViewHolderFactory;

public class LicensesAdapter extends RecyclerAdapter {

    // region Members
    private static final int LICENSE_ITEM = 0;
    // endregion

    // region Constructor
    public LicensesAdapter() {
        // Field initializers run after super() and before the rest of this body, so typeCheck and
        // licenseBuilder are already assigned here despite being declared further down.
        super();
        ItemTypeCheck typeCheck = getLicenseTypeCheck();
        ViewHolderBuilder licenseBuilder = getLicenseBuilder();
        ViewHolderFactory factory = new ViewHolderFactory();

        factory.registerViewHolderBuilder(LICENSE_ITEM, licenseBuilder);
        setViewHolderFactory(factory);
        setItemTypeCheck(typeCheck);
    }
    // endregion

    // region Functions
    private ItemTypeCheck typeCheck = new ItemTypeCheck() {
        @Override
        public int getType(Object o) {
            // Returns the single registered type for any object; LicenseViewHolder checks the
            // model's class itself when binding.
            return LICENSE_ITEM;
        }
    };

    private ItemTypeCheck getLicenseTypeCheck() {
        return this.typeCheck;
    }

    private ViewHolderBuilder licenseBuilder = new ViewHolderBuilder() {
        @Override
        public ViewHolderBase buildViewHolder(ViewGroup parent) {
            return new LicenseViewHolder(parent);
        }
    };

    private ViewHolderBuilder getLicenseBuilder() {
        return this.licenseBuilder;
    }
    // endregion

    // region LicenseViewHolder
    private class LicenseViewHolder extends ViewHolderBase {

        // region Members
        TextView title;
        TextView copyright;
        TextView type;
        LinearLayout itemLicences;
        /**
         * Holds the URL of the element bound last. The click listener reads it at click time, so a
         * recycled holder opens the URL of its current element.
         */
        String url;
        // endregion

        // region Constructor
        public LicenseViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_license_settings);
        }
        // endregion

        // region Override
        @Override
        public void findViews() {
            title = itemView.findViewById(R.id.title_license);
            copyright = itemView.findViewById(R.id.copyright_license);
            type = itemView.findViewById(R.id.type_license);
            itemLicences = itemView.findViewById(R.id.item_licenses);
        }

        @Override
        public void bindViewHolder(Object model) {
            // Null or non-LicenseElement models return early, leaving whatever text and URL the
            // holder showed before.
            if (model == null || !(model instanceof LicenseElement)) {
                return;
            }

            LicenseElement element = (LicenseElement) model;
            title.setText(element.getTitle());
            copyright.setText(element.getCopyright());
            type.setText(element.getType());
            url = element.getUrl();

            // Setting the same listener instance on each bind replaces any earlier listener rather
            // than adding another.
            itemLicences.setOnClickListener(onClickListener);
        }
        // endregion

        // region Private Functions
        private View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.openUrl(context, url, R.string.browser_error_no_client_installed);
            }
        };
        // endregion
    }
    // endregion
}
