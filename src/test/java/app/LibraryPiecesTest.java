/*
 * Exercises small library pieces under Robolectric: the multiple-permission and start-for-result
 * contracts, IntentRequest's parcel round trip, RpcResponseParser turning a Task into a value or
 * an IOException, FileProvider serving a cache file through the content resolver, ImageLoader's
 * resource-id path and StreamUtils.copyStream. Each test builds its own inputs against the
 * Application from RuntimeEnvironment and checks only what the piece returns or changes.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Parcel;
import android.widget.ImageView;
import androidx.activity.result.ActivityResult;
import androidx.core.content.FileProvider;
import app.contract.RequestMultiplePermissions;
import app.contract.StartIntentForResult;
import app.rpc.IntentRequest;
import app.rpc.RpcResponseParser;
import app.ui.ImageLoader;
import app.ui.animation.StreamUtils;
import com.google.android.gms.tasks.Tasks;
import com.privivia.braintrainingapp23.R;
import java.io.*;
import java.nio.file.Files;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private static final String CAM = Manifest.permission.CAMERA, MIC = Manifest.permission.RECORD_AUDIO;
    /**
     * The key under which the permission names travel, both in the request intent and in the
     * result intent that parseResult reads.
     */
    private static final String PERMS = "androidx.activity.result.contract.extra.PERMISSIONS";

    @Test
    public void requestMultiplePermissions() {
        RequestMultiplePermissions c = new RequestMultiplePermissions();
        String[] both = {CAM, MIC};
        Intent i = c.createIntent(app, both);
        assertEquals("androidx.activity.result.contract.action.REQUEST_PERMISSIONS", i.getAction());
        assertArrayEquals(both, i.getStringArrayExtra(PERMS));
        // An empty request is answered at once with an empty map, so nothing has to be launched.
        assertTrue(c.getSynchronousResult(app, new String[0]).getValue().isEmpty());
        shadowOf(app).grantPermissions(CAM);
        // With CAM held but MIC not, there is no synchronous answer: null means the request must
        // go through the system.
        assertNull(c.getSynchronousResult(app, both));
        // Once every asked permission is held, the answer comes back at once with each name mapped
        // to true.
        assertEquals(Map.of(CAM, true), c.getSynchronousResult(app, new String[]{CAM}).getValue());
        // The result intent as the system hands it back: names with their grant results.
        Intent data = new Intent().putExtra(PERMS, both).putExtra(
                "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS",
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // Grant results pair with names by index, so GRANTED goes to CAM and DENIED to MIC.
        assertEquals(Map.of(CAM, true, MIC, false), c.parseResult(Activity.RESULT_OK, data));
        // A cancelled result yields an empty map even though data still carries grant results.
        assertTrue(c.parseResult(Activity.RESULT_CANCELED, data).isEmpty());
    }

    @Test
    public void startIntentForResult() {
        StartIntentForResult c = new StartIntentForResult();
        Intent in = new Intent("some.ACTION").putExtra("k", 1);
        // createIntent hands back the very intent it was given.
        assertSame(in, c.createIntent(app, in));
        Intent data = new Intent();
        // parseResult wraps the code and data as given, whatever the code is.
        ActivityResult r = c.parseResult(Activity.RESULT_CANCELED, data);
        assertEquals(Activity.RESULT_CANCELED, r.getResultCode());
        assertSame(data, r.getData());
    }

    @Test
    public void intentRequestParcelRoundTrip() {
        Parcel p = Parcel.obtain();
        new IntentRequest(new Intent("some.ACTION").putExtra("k", "v")).writeToParcel(p, 0);
        // Writing left the position at the end, so it must be rewound before CREATOR reads.
        p.setDataPosition(0);
        Intent back = IntentRequest.CREATOR.createFromParcel(p).getIntent();
        p.recycle();
        assertEquals("some.ACTION", back.getAction());
        assertEquals("v", back.getStringExtra("k"));
    }

    @Test
    public void rpcResponseParser() throws Exception {
        // A successful task's result passes through unchanged.
        assertEquals("ok", RpcResponseParser.instance.then(Tasks.forResult("ok")));
        Exception cause = new IllegalStateException("down");
        try {
            // A failed task surfaces as an IOException with message SERVICE_NOT_AVAILABLE and the
            // task's exception as its cause.
            RpcResponseParser.instance.then(Tasks.forException(cause));
            fail();
        } catch (IOException e) {
            assertEquals("SERVICE_NOT_AVAILABLE", e.getMessage());
            assertSame(cause, e.getCause());
        }
    }

    @Test
    public void fileProviderServesCachedFile() throws Exception {
        File f = new File(app.getCacheDir(), "song.mp3");
        Files.write(f.toPath(), "tune".getBytes());
        // getUriForFile needs the authority of a registered FileProvider whose paths cover the
        // cache directory, or it throws.
        Uri uri = FileProvider.getUriForFile(app, "com.privivia.braintrainingapp23.provider", f);
        assertEquals("content", uri.getScheme());
        // Left open: closing the descriptor needs java.io opened to Robolectric on this JDK.
        InputStream in = app.getContentResolver().openInputStream(uri);
        assertEquals("tune", new String(in.readAllBytes()));
    }

    @Test
    public void imageLoaderResourcePath() {
        ImageView v = new ImageView(app);
        ColorDrawable before = new ColorDrawable(0xff00ff00);
        v.setImageDrawable(before);
        // Neither null nor an empty path changes the drawable already shown.
        ImageLoader.loadImage(v, null);
        ImageLoader.loadImage(v, "");
        assertSame(before, v.getDrawable());
        // A path of a drawable id's digits, a slash and a name loads that drawable resource.
        ImageLoader.loadImage(v, R.drawable.bt_ic_close + "/close");
        assertNotSame(before, v.getDrawable());
        assertEquals(R.drawable.bt_ic_close, shadowOf(v.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void copyStreamCopiesAndClosesBoth() throws Exception {
        boolean[] closed = new boolean[2];
        // Both streams override close only to record the call, so the test can see that copyStream
        // closes each one.
        InputStream in = new ByteArrayInputStream(new byte[20000]) {
            @Override public void close() { closed[0] = true; }
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream() {
            @Override public void close() { closed[1] = true; }
        };
        StreamUtils.copyStream(in, out);
        // All 20000 bytes arrive in the output.
        assertEquals(20000, out.size());
        assertTrue(closed[0] && closed[1]);
    }
}
