/*
 * Configures the shared recycler adapter to show every item as a report card. The type check
 * assigns one type to all objects, and the factory builds ParameterCardModelViewHolder instances
 * from the item_report layout for that type.
 */
package com.ixravia.epalwq.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.ixravia.epalwq.R;
import com.ixravia.epalwq.ui.viewholder.ParameterCardModelViewHolder;
import com.ixravia.recycler.adapter.RecyclerAdapter;
import com.ixravia.recycler.viewholder.ItemTypeCheck;
import com.ixravia.recycler.viewholder.ViewHolderBase;
import com.ixravia.recycler.viewholder.ViewHolderBuilder;
import com.ixravia.recycler.viewholder.ViewHolderFactory;

public class ReportParametersAdapter extends RecyclerAdapter {

    // region Members
    private static final int PARAMETER_ITEM = 0;
    public Context context;
    // endregion

    // region Constructor
    public ReportParametersAdapter() {
        // Field initializers run after super() and before the remaining statements, so typeCheck
        // and parameterCardModelViewHolderBuilder are non-null here although they are declared
        // below.
        super();
        ItemTypeCheck typeCheck = getItemTypeCheck();
        ViewHolderBuilder parameterCardModelViewHolderBuilder = getParameterCardModelViewHolderBuilder();
        ViewHolderFactory factory = new ViewHolderFactory();

        factory.registerViewHolderBuilder(PARAMETER_ITEM, parameterCardModelViewHolderBuilder);
        setViewHolderFactory(factory);
        setItemTypeCheck(typeCheck);
    }
    // endregion

    // region Functions
    private ItemTypeCheck typeCheck = new ItemTypeCheck() {
        @Override
        public int getType(Object o) {
            // Any object gets PARAMETER_ITEM, so the factory's single card builder serves every
            // row.
            return PARAMETER_ITEM;
        }
    };

    private ViewHolderBuilder parameterCardModelViewHolderBuilder = new ViewHolderBuilder() {
        @Override
        public ViewHolderBase buildViewHolder(ViewGroup parent) {
            return new ParameterCardModelViewHolder(parent, R.layout.item_report);
        }
    };

    private ItemTypeCheck getItemTypeCheck() {
        return this.typeCheck;
    }

    private ViewHolderBuilder getParameterCardModelViewHolderBuilder() {
        return this.parameterCardModelViewHolderBuilder;
    }
    // endregion
}
