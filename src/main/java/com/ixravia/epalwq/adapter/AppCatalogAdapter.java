/*
 * Configures the shared recycler adapter to show every item as an app entry. A type check maps
 * each object to one type, and a factory builds AppModelViewHolder rows from the item_app layout
 * for that type.
 */
package com.ixravia.epalwq.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.ixravia.epalwq.R;
import com.ixravia.epalwq.ui.viewholder.AppModelViewHolder;
import com.ixravia.recycler.adapter.RecyclerAdapter;
import com.ixravia.recycler.viewholder.ItemTypeCheck;
import com.ixravia.recycler.viewholder.ViewHolderBase;
import com.ixravia.recycler.viewholder.ViewHolderBuilder;
import com.ixravia.recycler.viewholder.ViewHolderFactory;

public class AppCatalogAdapter extends RecyclerAdapter {

    // region Members
    private static final int APP_ITEM = 0;
    public Context context;
    // endregion

    // region Constructor
    public AppCatalogAdapter() {
        // Instance field initializers run right after super() and before the rest of this body, so
        // typeCheck and appModelViewHolderBuilder are already set even though they are declared
        // below.
        super();
        ItemTypeCheck typeCheck = getItemTypeCheck();
        ViewHolderBuilder appModelViewHolderBuilder = getAppModelViewHolderBuilder();
        ViewHolderFactory factory = new ViewHolderFactory();

        factory.registerViewHolderBuilder(APP_ITEM, appModelViewHolderBuilder);
        setViewHolderFactory(factory);
        setItemTypeCheck(typeCheck);
    }
    // endregion

    // region Functions
    private ItemTypeCheck typeCheck = new ItemTypeCheck() {
        @Override
        public int getType(Object o) {
            // Every item, whatever its class, maps to APP_ITEM, the only type registered with the
            // factory.
            return APP_ITEM;
        }
    };

    private ViewHolderBuilder appModelViewHolderBuilder = new ViewHolderBuilder() {
        @Override
        public ViewHolderBase buildViewHolder(ViewGroup parent) {
            return new AppModelViewHolder(parent, R.layout.item_app);
        }
    };

    private ItemTypeCheck getItemTypeCheck() {
        return this.typeCheck;
    }

    private ViewHolderBuilder getAppModelViewHolderBuilder() {
        return this.appModelViewHolderBuilder;
    }
    // endregion
}
