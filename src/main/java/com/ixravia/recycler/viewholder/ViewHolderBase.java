package com.ixravia.recycler.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder that inflates its own layout. findViews runs at the end of the constructor, so
 * subclasses must not rely on their own field initializers inside it.
 */
public abstract class ViewHolderBase extends RecyclerView.ViewHolder {
    protected Context context;

    public ViewHolderBase(ViewGroup parent, int layoutRes) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
        context = parent.getContext();
        findViews();
    }

    public abstract void findViews();

    public abstract void bindViewHolder(Object model);
}
