/*
 * Configures the shared recycler adapter to show every item as a water quality row. The type check
 * assigns one type to all objects, and the factory builds WaterQModelViewHolder instances from the
 * item_waterq layout for that type.
 */
package com.ixravia.epalwq.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.ixravia.epalwq.R;
import com.ixravia.epalwq.ui.viewholder.WaterQModelViewHolder;
import com.ixravia.recycler.adapter.RecyclerAdapter;
import com.ixravia.recycler.viewholder.ItemTypeCheck;
import com.ixravia.recycler.viewholder.ViewHolderBase;
import com.ixravia.recycler.viewholder.ViewHolderBuilder;
import com.ixravia.recycler.viewholder.ViewHolderFactory;

public class WaterQAdapter extends RecyclerAdapter {

    // region Members
    private static final int QUALITY_ITEM = 0;
    public Context context;
    // endregion

    // region Constructor
    public WaterQAdapter() {
        // Field initializers run after super() and before the remaining statements, so typeCheck
        // and waterQualityModelViewHolderBuilder are non-null here although they are declared
        // below.
        super();
        ItemTypeCheck typeCheck = getItemTypeCheck();
        ViewHolderBuilder waterQualityModelViewHolderBuilder = getWaterQualityModelViewHolderBuilder();
        ViewHolderFactory factory = new ViewHolderFactory();

        factory.registerViewHolderBuilder(QUALITY_ITEM, waterQualityModelViewHolderBuilder);
        setViewHolderFactory(factory);
        setItemTypeCheck(typeCheck);
    }
    // endregion

    // region Functions
    private ItemTypeCheck typeCheck = new ItemTypeCheck() {
        @Override
        public int getType(Object o) {
            // Any object gets QUALITY_ITEM, so the factory's single builder serves the whole list.
            return QUALITY_ITEM;
        }
    };

    private ViewHolderBuilder waterQualityModelViewHolderBuilder = new ViewHolderBuilder() {
        @Override
        public ViewHolderBase buildViewHolder(ViewGroup parent) {
            return new WaterQModelViewHolder(parent, R.layout.item_waterq);
        }
    };

    private ItemTypeCheck getItemTypeCheck() {
        return this.typeCheck;
    }

    private ViewHolderBuilder getWaterQualityModelViewHolderBuilder() {
        return this.waterQualityModelViewHolderBuilder;
    }
    // endregion
}
