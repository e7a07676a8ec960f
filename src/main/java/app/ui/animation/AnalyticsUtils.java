/*
 * Logs a named analytics event with no parameters, ignoring a null name and keeping only the first
 * 40 characters of a longer one.
 */
package app.ui.animation;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsUtils {
    public static void logEvent(Context context, String eventName) {
        if (eventName == null)
            return;
        var loggedName = eventName.length() > 40?eventName.substring(0, 40):eventName;
        FirebaseAnalytics.getInstance(context).logEvent(loggedName, null);
    }
}
