/*
 * Starts the app through the launcher intent and follows every activity it opens. start resolves
 * the launcher activity, shows it, waits out the splash, then shows each activity the last one
 * started until none is left; show builds the activity, lets the main looper run, draws the decor
 * view into a bitmap and writes it out as a numbered PNG.
 */
package com.privivia.braintrainingapp23;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): Robolectric is the app's host here. It launches the manifest's
 * launcher activity as Android would, lets the splash pass, and writes a PNG of each screen shown
 * to the folder in -Dscreens (default target/screens). Not part of the test run (see pom.xml).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * Read once per run from the screens system property.
     */
    private final File dir = new File(System.getProperty("screens", "target/screens"));

    @Test
    public void start() throws Exception {
        // The player service binder is registered before any activity starts, so a HomeActivity
        // reached later finds it.
        HomeHost.bindPlayerService();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first launcher activity the manifest declares; get(0) throws if there is none.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        // Naming the class makes the intent explicit, which show needs to load that class.
        launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Activity activity = show(launch, "1-start");
        // Three seconds is the splash delay that StartActivityTest checks, after which it starts
        // the next activity.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next;
        int n = 2;
        // Each started intent is taken once; e.g. the second screen of ".activities.HomeActivity"
        // is named "2-HomeActivity", as the regex strips up to the last dot.
        while ((next = shadowOf(activity.getApplication()).getNextStartedActivity()) != null) {
            activity = show(next, n++ + "-" + next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
    }

    private Activity show(Intent intent, String name) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Half a second lets posted layout and startup work run before the screen is drawn.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size, set by the Config qualifiers: 360 x 640 dp at
        // xhdpi's density of 2.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates the folder on the first screen and does nothing once it exists.
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
        return activity;
    }
}
