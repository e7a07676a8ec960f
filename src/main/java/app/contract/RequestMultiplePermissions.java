/*
 * Requests a group of runtime permissions through the AndroidX permission request action and turns
 * the outcome into a map from permission name to a granted flag. createIntent hands the names to
 * Companion.buildIntent, which stores them in the intent's permissions extra. getSynchronousResult
 * answers without launching when nothing is asked or every permission is already held. parseResult
 * reads the names and grant codes back from the returned intent and pairs them in order.
 */
package app.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Contract that requests a set of permissions and reports, for each one, whether it was granted.
 */
public final class RequestMultiplePermissions
        extends ActivityResultContract<String[], Map<String, Boolean>> {
    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, @NonNull String[] input) {
        // Goes through the shared Companion instance, so the action and extra key are set in one
        // place.
        return Companion.buildIntent(input);
    }

    @Nullable
    @Override
    public ActivityResultContract.SynchronousResult<Map<String, Boolean>> getSynchronousResult(
            @NonNull Context context, @NonNull String[] input
    ) {
        // An empty request yields an empty map at once, so no system dialog is launched for zero
        // permissions.
        if (input.length == 0) {
            return new ActivityResultContract.SynchronousResult<>(
                MapsKt.emptyMap()
            );
        }
        boolean allGranted = true;
        for (String p : input) {
            // One missing permission is enough to need the dialog, so the scan stops at the first
            // permission not granted.
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            // The capacity never falls below 16; for three permissions, say, the map still starts
            // at 16.
            var map = new LinkedHashMap<String, Boolean>(
                RangesKt.coerceAtLeast(MapsKt.mapCapacity(input.length), 16)
            );
            for (String permission : input) {
                map.put(permission, true);
            }
            return new ActivityResultContract.SynchronousResult<>(map);
        }
        // Returning null means there is no immediate answer, so the request intent is started.
        return null;
    }

    @NonNull
    @Override
    public Map<String, Boolean> parseResult(int resultCode, @Nullable Intent intent) {
        // A cancelled or failed request reports no permissions at all, rather than all of them
        // denied.
        if (resultCode != Activity.RESULT_OK) return MapsKt.emptyMap();
        if (intent == null) return MapsKt.emptyMap();

        String[] permissions = intent.getStringArrayExtra(
            "androidx.activity.result.contract.extra.PERMISSIONS"
        );
        int[] grantResults = intent.getIntArrayExtra(
            "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS"
        );
        if (grantResults == null || permissions == null)
            return MapsKt.emptyMap();

        // Each grant code becomes true only when it equals PERMISSION_GRANTED.
        Collection<Boolean> result = new ArrayList<>(grantResults.length);
        for (int grantResult : grantResults) {
            result.add(grantResult == PackageManager.PERMISSION_GRANTED);
        }
        // Null names are dropped, then names and flags are paired by position; zip stops at the
        // shorter list, and a repeated name keeps its last flag. Example: names [A, B] with codes
        // [GRANTED, DENIED] give {A=true, B=false}.
        return MapsKt.toMap(
            CollectionsKt.zip(ArraysKt.filterNotNull(permissions), result)
        );
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NonNull
        public final Intent buildIntent(@NonNull String[] input) {
            final var intent = new Intent(
                "androidx.activity.result.contract.action.REQUEST_PERMISSIONS"
            ).putExtra(
                "androidx.activity.result.contract.extra.PERMISSIONS", input
            );
            Intrinsics.checkNotNullExpressionValue(
                intent,
                "Intent(ACTION_REQUEST_PE\u2026EXTRA_PERMISSIONS, input)"
            );
            return intent;
        }
    }

    public static final Companion Companion = new Companion(null);
}
