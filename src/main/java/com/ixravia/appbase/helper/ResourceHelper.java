/*
 * Static lookups of strings, drawables and colors by resource id; drawables and colors go through
 * ContextCompat, which picks the platform call for the API level.
 */
package com.ixravia.appbase.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class ResourceHelper {

    public static String getText(Context context, int resId) {
        return context.getString(resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }
}
