/*
 * Pads every RecyclerView item by one margin on all four sides, read once from a dimension
 * resource as whole pixels.
 */
package com.ixravia.epalwq.ui.controller;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Margin Decoration for RecyclerView
 */
public class MarginDecoration extends RecyclerView.ItemDecoration {
    private int margin;

    public MarginDecoration(Context context, int resId) {
        margin = context.getResources().getDimensionPixelSize(resId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Offsets of neighbouring items add up: with an 8 px margin, two adjacent items sit 16 px
        // apart.
        outRect.set(margin, margin, margin, margin);
    }
}
