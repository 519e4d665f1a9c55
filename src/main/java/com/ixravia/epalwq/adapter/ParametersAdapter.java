/*
 * Configures the shared recycler adapter so that every item is shown as a parameter row. The type
 * check assigns one type to all objects, and the factory builds ParameterModelViewHolder instances
 * from the item_parameter layout for that type.
 */
package com.ixravia.epalwq.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.ixravia.epalwq.R;
import com.ixravia.epalwq.ui.viewholder.ParameterModelViewHolder;
import com.ixravia.recycler.adapter.RecyclerAdapter;
import com.ixravia.recycler.viewholder.ItemTypeCheck;
import com.ixravia.recycler.viewholder.ViewHolderBase;
import com.ixravia.recycler.viewholder.ViewHolderBuilder;
import com.ixravia.recycler.viewholder.ViewHolderFactory;

public class ParametersAdapter extends RecyclerAdapter {

    // region Members
    private static final int PARAMETER_ITEM = 0;
    public Context context;
    // endregion

    // region Constructor
    public ParametersAdapter() {
        // Field initializers run after super() and before the remaining statements, so typeCheck
        // and parameterModelViewHolderBuilder are non-null here although they appear later in the
        // class.
        super();
        ItemTypeCheck typeCheck = getItemTypeCheck();
        ViewHolderBuilder parameterModelViewHolderBuilder = getParameterModelViewHolderBuilder();
        ViewHolderFactory factory = new ViewHolderFactory();

        factory.registerViewHolderBuilder(PARAMETER_ITEM, parameterModelViewHolderBuilder);
        setViewHolderFactory(factory);
        setItemTypeCheck(typeCheck);
    }
    // endregion

    // region Functions
    private ItemTypeCheck typeCheck = new ItemTypeCheck() {
        @Override
        public int getType(Object o) {
            // Any object gets PARAMETER_ITEM, so the factory's single builder serves the whole
            // list.
            return PARAMETER_ITEM;
        }
    };

    private ViewHolderBuilder parameterModelViewHolderBuilder = new ViewHolderBuilder() {
        @Override
        public ViewHolderBase buildViewHolder(ViewGroup parent) {
            return new ParameterModelViewHolder(parent, R.layout.item_parameter);
        }
    };

    private ItemTypeCheck getItemTypeCheck() {
        return this.typeCheck;
    }

    private ViewHolderBuilder getParameterModelViewHolderBuilder() {
        return this.parameterModelViewHolderBuilder;
    }
    // endregion
}
