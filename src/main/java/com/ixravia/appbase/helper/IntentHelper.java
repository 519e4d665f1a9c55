/*
 * Builds and launches intents that leave the app: a mail composer in a chooser, a URL viewer, and
 * navigation to coordinates. The viewer and navigation intents go through startOrToast, so a
 * device with no matching app shows the given message as a long toast instead of crashing.
 */
package com.ixravia.appbase.helper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class IntentHelper {

    /**
     * Mail intent wrapped in a chooser with the given title.
     */
    public static Intent createEmail(Context context, String to, String subject, String body, String chooserTitle) {
        // The mailto: URI limits the choice to mail apps; EXTRA_EMAIL repeats the address for apps
        // that read the extra.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        // The chooser is returned, not started; the caller launches it.
        return Intent.createChooser(intent, chooserTitle);
    }

    public static void openUrl(Context context, String url, int errorMessageRes) {
        startOrToast(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)), errorMessageRes);
    }

    /**
     * Navigation to the destination. A null origin means from the current location.
     */
    public static void directions(Context context, Double fromLat, Double fromLon, double toLat, double toLon, int errorMessageRes) {
        Uri uri;
        if (fromLat == null || fromLon == null) {
            // Unless both origin values are given, this scheme is used, e.g. (null, 2.0) to 48.85,
            // 2.35 gives google.navigation:q=48.85,2.35.
            uri = Uri.parse("google.navigation:q=" + toLat + "," + toLon);
        } else {
            // Doubles are appended as Java prints them, e.g. 48.85 and 2.35 give saddr=48.85,2.35.
            uri = Uri.parse("https://maps.google.com/maps?saddr=" + fromLat + "," + fromLon + "&daddr=" + toLat + "," + toLon);
        }
        startOrToast(context, new Intent(Intent.ACTION_VIEW, uri), errorMessageRes);
    }

    private static void startOrToast(Context context, Intent intent, int errorMessageRes) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, errorMessageRes, Toast.LENGTH_LONG).show();
        }
    }
}
