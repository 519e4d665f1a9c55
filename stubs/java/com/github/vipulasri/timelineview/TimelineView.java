/* Stand-in for vipulasri's TimelineView (not available here): draws a row's piece of a vertical
 * timeline, a dot in the middle with a line above it unless the row is the first, and a line below
 * it unless the row is the last. */
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class TimelineView extends View {

    public static final int NORMAL = 0;
    public static final int START = 1;
    public static final int END = 2;
    public static final int ONLYONE = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean lineAbove = true;
    private boolean lineBelow = true;

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
    }

    /**
     * The type of the row at position in a list of totalSize rows.
     */
    public static int getTimeLineViewType(int position, int totalSize) {
        if (totalSize == 1) {
            return ONLYONE;
        } else if (position == 0) {
            return START;
        } else if (position == totalSize - 1) {
            return END;
        }
        return NORMAL;
    }

    public void initLine(int viewType) {
        lineAbove = viewType == NORMAL || viewType == END;
        lineBelow = viewType == NORMAL || viewType == START;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getWidth() / 2f;
        float y = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 4f;
        if (lineAbove) {
            canvas.drawLine(x, 0, x, y - radius, paint);
        }
        if (lineBelow) {
            canvas.drawLine(x, y + radius, x, getHeight(), paint);
        }
        canvas.drawCircle(x, y, radius, paint);
    }
}
