package com.ixravia.recycler.viewholder;

import android.util.SparseArray;

/**
 * Keeps one ViewHolderBuilder per view type.
 */
public class ViewHolderFactory {
    private SparseArray<ViewHolderBuilder> builders = new SparseArray<>();

    public void registerViewHolderBuilder(int viewType, ViewHolderBuilder builder) {
        builders.put(viewType, builder);
    }

    /**
     * Returns null when no builder was registered for the view type.
     */
    public ViewHolderBuilder getViewHolderBuilder(int viewType) {
        return builders.get(viewType);
    }
}
