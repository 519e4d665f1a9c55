/*
 * A FrameLayout that, whichever constructor is used, measures the default display's width and then
 * inflates the library's container layout into itself, so the inflated views become its children.
 */
package com.ixravia.maps.library.model;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import pt.itpeople.maps.library.R;

public class MapContainerLayout extends FrameLayout {

    private int deviceWidth;

    public MapContainerLayout(Context context) {
        // Both shorter constructors chain to the three-argument one, so init runs exactly once per
        // instance.
        this(context, null);
    }

    public MapContainerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Width in pixels from Display.getSize, taken once at construction and not refreshed
        // later, for example on rotation.
        deviceWidth = size.x;
        // Passing this as the root attaches the inflated views directly to this layout.
        View.inflate(context, R.layout.maps_library_container_layout, this);
    }

}
