package com.privivia.braintrainingapp23;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import com.privivia.braintrainingapp23.activities.HomeActivity;
import com.privivia.braintrainingapp23.services.MediaPlayerService;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The host's part for HomeActivity in the tests: its player service bound, its window shown. */
public final class HomeHost {
    private HomeHost() {
    }

    /** The host's part of bindService: hands the app's service binder to its connection. */
    public static void bindPlayerService() {
        MediaPlayerService s = Robolectric.buildService(MediaPlayerService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(s, MediaPlayerService.class), s.onBind(new Intent()));
    }

    /** HomeActivity started as the launcher would, with its player service bound. */
    public static HomeActivity start() {
        bindPlayerService();
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Robolectric never tells the window it is shown (the window manager's part), so its views stay
     * unshown to Lottie, which then holds a play back until it is.
     */
    public static void show(Activity activity) {
        ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView().getViewRootImpl(),
                "dispatchAppVisibility", ClassParameter.from(boolean.class, true));
    }
}
