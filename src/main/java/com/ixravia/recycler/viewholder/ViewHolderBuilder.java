package com.ixravia.recycler.viewholder;

import android.view.ViewGroup;

/**
 * Creates the view holder registered for one view type.
 */
public interface ViewHolderBuilder {
    ViewHolderBase buildViewHolder(ViewGroup parent);
}
