package app.util;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the system share sheet for a plain text.
 */
public final class ShareUtils {
    private ShareUtils() {
    }

    public static void share(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null));
    }
}
