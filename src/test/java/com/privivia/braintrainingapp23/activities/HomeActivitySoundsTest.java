package com.privivia.braintrainingapp23.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.MediaPlayer;
import com.privivia.braintrainingapp23.HomeHost;
import com.privivia.braintrainingapp23.services.MediaPlayerService;
import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** HomeActivity against a local server on base_url's port that answers like stubs/StubServer. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivitySoundsTest {
    /**
     * Host and port must match where server.start binds, since the listed paths lead back to this
     * server.
     */
    private static final String SOUNDS = "http://127.0.0.1:8089/sounds/";
    private final MockWebServer server = new MockWebServer();
    /**
     * A concurrent map, since the server thread reads it while the test writes.
     */
    private final Map<String, byte[]> sounds = new ConcurrentHashMap<>(); // empty array: 404
    /**
     * Filled by the server thread and read by the test thread.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final AtomicReference<Throwable> crash = new AtomicReference<>();
    /**
     * volatile so the dispatcher thread sees the test's changes.
     */
    private volatile boolean listFails;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        HomeHost.bindPlayerService();
        // Stores rather than rethrows, so a failure on a worker thread shows up in the test's
        // final check.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crash.set(e));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                requests.add(path);
                if (path.equals("/music_paths")) {
                    // The connection drops after the request, so the client sees an I/O failure,
                    // not an HTTP status.
                    if (listFails) return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
                    String paths = sounds.keySet().stream().map(n -> "\"" + SOUNDS + n + "\"")
                            .collect(Collectors.joining(","));
                    // x.wav sits only in the second element, so a request for it would show that
                    // more than the first element was read.
                    return new MockResponse().setBody("[{\"paths\": [" + paths + "]}, {\"paths\": [\"" + SOUNDS + "x.wav\"]}]");
                }
                // The name is the path after "/sounds/"; e.g. "/sounds/x.wav" gives "x.wav", which
                // is absent, so the empty default gives 404.
                byte[] body = sounds.getOrDefault(path.substring("/sounds/".length()), new byte[0]);
                return body.length == 0 ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(new Buffer().write(body));
            }
        });
        // A fixed port, since the app's base_url points at it.
        server.start(InetAddress.getByName("127.0.0.1"), 8089);
    }

    @After
    public void tearDown() throws Exception {
        // Shutting down frees the port for the next test's server.
        server.shutdown();
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    @Test
    public void startCachesListedSoundsOnceFromFirstElement() throws Exception {
        for (File f : new File("stubs/sounds").listFiles()) sounds.put(f.getName(), Files.readAllBytes(f.toPath()));
        start();
        // Waits until each stub sound is in the cache at its full length.
        await(() -> sounds.entrySet().stream().allMatch(e -> cached(e.getKey()).length() == e.getValue().length));
        Map<String, byte[]> first = Map.copyOf(sounds);
        // One-byte bodies would show in the cache if a second start overwrote the files.
        sounds.replaceAll((n, b) -> new byte[] {1});
        requests.clear();
        start();
        await(() -> sounds.keySet().stream().allMatch(n -> requests.contains("/sounds/" + n)));
        // Extra time for any write of the new bytes to land before the cache is compared.
        Thread.sleep(500);
        // The second start fetched each sound again, yet every cached file still holds its first
        // bytes.
        for (String n : first.keySet()) assertArrayEquals(n, first.get(n), Files.readAllBytes(cached(n).toPath()));
        assertFalse(requests.contains("/sounds/x.wav"));
        assertNull(crash.get());
    }

    @Test
    public void failedRequestsLeaveCacheAloneAndDoNotCrash() throws Exception {
        // A file already in the cache, which the failures below must leave as it is.
        Files.write(cached("bonus_time.wav").toPath(), new byte[] {7});
        listFails = true;
        HomeActivity home = start();
        // Waits for the list request that fails.
        await(() -> !requests.isEmpty());
        Thread.sleep(300);
        listFails = false;
        // wrong_answer.wav is listed but answers 404.
        sounds.put("wrong_answer.wav", new byte[0]);
        start();
        await(() -> requests.contains("/sounds/wrong_answer.wav"));
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        // Neither the failed list nor the 404 left a file behind: only the planted one remains.
        assertArrayEquals(new String[] {"bonus_time.wav"}, app.getCacheDir().list());
        assertArrayEquals(new byte[] {7}, Files.readAllBytes(cached("bonus_time.wav").toPath()));
        assertFalse(home.isFinishing());
        assertNull(crash.get());
    }

    @Test
    public void playCachedFileStartsOneReusedPlayerForItsPathAndStopCachedFileStopsIt() throws Exception {
        HomeActivity home = start();
        String path = cached("bonus_time.wav").getAbsolutePath();
        List<MediaPlayer> players = new CopyOnWriteArrayList<>();
        // Records every player made, so the test can follow each one's state.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE); // as on a device
            players.add(player);
        });
        home.playCachedFile("bonus_time.wav"); // not cached yet: its player can't take the file
        await(() -> players.size() == 1);
        Thread.sleep(300);
        // The player that could not take the missing file ends released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        Files.write(cached("bonus_time.wav").toPath(), new byte[] {7});
        // MediaInfo(500, 0): 500 ms of playback and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(500, 0));
        home.playCachedFile("bonus_time.wav");
        await(() -> players.size() == 2 && players.get(1).isPlaying());
        assertEquals(DataSource.toDataSource(path), shadowOf(players.get(1)).getDataSource());
        players.get(1).pause();
        // Asking again for a paused player resumes it; the count below stays at 2.
        home.playCachedFile("bonus_time.wav");
        await(() -> players.get(1).isPlaying());
        home.stopCachedFile("bonus_time.wav");
        assertEquals(2, players.size());
        // stopCachedFile releases the player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(1)).getState());

        // Asked again while it prepares, a player fails; the next ask plays on a new one.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(500, 1000));
        // With a 1000 ms preparation delay the new player stays in PREPARING until the looper's
        // clock advances.
        home.playCachedFile("bonus_time.wav");
        await(() -> players.size() == 3 && shadowOf(players.get(2)).getState() == ShadowMediaPlayer.State.PREPARING);
        home.playCachedFile("bonus_time.wav");
        await(() -> shadowOf(players.get(2)).getState() == ShadowMediaPlayer.State.END);
        home.playCachedFile("bonus_time.wav");
        await(() -> players.size() == 4 && shadowOf(players.get(3)).getState() == ShadowMediaPlayer.State.PREPARING);
        // 1100 ms passes the 1000 ms preparation delay, so the fourth player prepares and starts.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(players.get(3).isPlaying());

        // A new start command releases the players of the last.
        MediaPlayerService service = ReflectionHelpers.getField(home, "mediaPlayerService");
        service.onStartCommand(null, 0, 2);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(3)).getState());
    }

    /**
     * Each call builds a fresh HomeActivity, and each start makes its own list request.
     */
    private HomeActivity start() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private File cached(String name) {
        return new File(app.getCacheDir(), name);
    }

    /**
     * Up to 400 rounds of 50 ms, about 20 seconds, idling the main looper each round so posted
     * callbacks run; fails if the condition never held.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }
}
