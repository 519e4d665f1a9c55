package com.ixravia.recycler.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravia.recycler.R;

/**
 * RecyclerView that drives two optional sibling views in its parent: the progress bar
 * (R.id.progress_bar), shown until dismissProgressBar() is called, and the empty view
 * (R.id.relativeLayoutEmptyRecycler), shown instead of the list while the adapter has no items.
 * Without a progress bar there is nothing to wait for, so the empty view may show at once.
 */
public class EmptyRecyclerView extends RecyclerView {
    private View emptyView;
    private View progressBar;
    private boolean isProgressDismissed = false;

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateViews();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateViews();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateViews();
        }
    };

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        emptyView = findSibling(R.id.relativeLayoutEmptyRecycler);
        progressBar = findSibling(R.id.progress_bar);
        if (progressBar != null) {
            progressBar.setVisibility(isProgressDismissed ? GONE : VISIBLE);
        }
        updateViews();
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        updateViews();
    }

    /**
     * Hides the progress bar for good; from now on an empty adapter shows the empty view.
     */
    public void dismissProgressBar() {
        isProgressDismissed = true;
        if (progressBar != null) {
            progressBar.setVisibility(GONE);
        }
        updateViews();
    }

    /**
     * The progress bar is only touched on attach and dismiss, so a fragment that also drives it
     * keeps control of it in between.
     */
    private void updateViews() {
        boolean isWaiting = progressBar != null && !isProgressDismissed;
        boolean isEmpty = getAdapter() == null || getAdapter().getItemCount() == 0;
        boolean showEmpty = !isWaiting && isEmpty;
        if (emptyView != null) {
            emptyView.setVisibility(showEmpty ? VISIBLE : GONE);
            setVisibility(showEmpty ? GONE : VISIBLE);
        }
    }

    private View findSibling(int id) {
        ViewParent parent = getParent();
        if (!(parent instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) parent;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child != this && child.getId() == id) {
                return child;
            }
        }
        return null;
    }
}
