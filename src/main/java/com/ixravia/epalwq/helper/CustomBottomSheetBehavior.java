/*
 * Passes touch events to the Material BottomSheetBehavior, except at the end of a gesture:
 * ACTION_UP and ACTION_CANCEL are reported as handled and never reach the superclass.
 */
package com.ixravia.epalwq.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class CustomBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    public CustomBottomSheetBehavior(){
        super();
    }

    public CustomBottomSheetBehavior(Context context, AttributeSet attrs){
        super(context,attrs);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        final int action = event.getActionMasked();
        switch(action){
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            {
                // Returning true here means the superclass never sees the release or cancel of a
                // drag, so whatever it does on those events is skipped. Every other action, such
                // as ACTION_DOWN and ACTION_MOVE, falls through to super.
                return true;
            }
        }
        return super.onTouchEvent(parent,child,event);
    }

}
