/*
 * Launches an intent built by the caller as is, and hands back the result code together with the
 * returned data intent, parsing neither.
 */
package app.contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Contract that uses the given Intent unchanged and wraps the result code and data
 * in an {@link ActivityResult}.
 */
public final class StartIntentForResult extends ActivityResultContract<Intent, androidx.activity.result.ActivityResult> {
    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, @NonNull Intent input) {
        // The same instance is returned, so any extras or flags the caller set reach the launched
        // activity.
        return input;
    }

    @NonNull
    @Override
    public ActivityResult parseResult(int resultCode, @Nullable Intent intent) {
        // Every result code is kept, cancellation included, and the data intent may be null.
        return new androidx.activity.result.ActivityResult(resultCode, intent);
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
