package com.privivia.braintrainingapp23.views.games;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.navigation.Navigation;
import app.binding.GameBalloonBlitzBinding;
import app.binding.GameNumberRumbleBinding;
import app.ui.animation.Calculation;
import app.ui.animation.GameStats;
import com.privivia.braintrainingapp23.HomeHost;
import com.privivia.braintrainingapp23.R;
import com.privivia.braintrainingapp23.activities.HomeActivity;
import com.privivia.braintrainingapp23.fragments.GameFragment;
import com.privivia.braintrainingapp23.models.Game;
import com.privivia.braintrainingapp23.models.GameStatus;
import com.privivia.braintrainingapp23.views.BaseGameView;
import com.privivia.braintrainingapp23.views.games.MixedCurrentsGame.Direction;
import com.privivia.braintrainingapp23.views.games.MixedCurrentsGame.Fish;
import app.binding.SpellCheckItemBinding;
import com.privivia.braintrainingapp23.database.SpellCheckDatabase;
import java.net.InetAddress;
import java.time.Duration;
import com.privivia.braintrainingapp23.models.SpellCheckWord;
import java.util.List;
import java.util.concurrent.Executors;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

/** Each game played from its start (tutorial skipped) through the view GameFragment creates. */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {
    static HomeActivity activity;

    static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Idles in 100 ms steps (up to 30 s of app time) until the condition holds. */
    static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            idle(100);
            Thread.sleep(5); // background threads run
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** Opens the game on the app's own game screen, with its tutorial skipped, and waits for play. */
    static BaseGameView play(Game game) throws InterruptedException {
        BaseGameView view = open(game, true);
        until(() -> view.getGameStatus() == GameStatus.PLAYING);
        return view;
    }

    static androidx.fragment.app.Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static BaseGameView open(Game game, boolean skipTutorial) throws InterruptedException {
        // Frames follow the looper clock; unpaused, each frame of a looping animation moves the clock on.
        ShadowChoreographer.setPaused(true);
        BalloonBlitzGame.Balloon.Companion.finish(); // the balloons of an earlier test's game, which never ended
        activity = HomeHost.start();
        idle(20); // the first frame attaches the window
        HomeHost.show(activity);
        if (skipTutorial) new GameStats(activity).recordScore(game, 0); // played before: the skip takes effect
        Bundle args = new Bundle();
        args.putSerializable("game", game);
        args.putBoolean("skipTutorial", skipTutorial);
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.gameFragment, args);
        until(() -> shown() instanceof GameFragment);
        GameFragment fragment = (GameFragment) shown();
        BaseGameView view = fragment.getGameView();
        assertTrue(game.getGameClass().isInstance(view));
        return view;
    }

    static int score(BaseGameView view) {
        return view.getScoreboard().getCount();
    }

    static <T> T binding(BaseGameView view) {
        return ReflectionHelpers.getField(view, "mBinding");
    }

    static void key(ViewGroup keys, String label) {
        for (int i = 0; i < keys.getChildCount(); i++) {
            View key = keys.getChildAt(i);
            if (key instanceof AppCompatButton && ((AppCompatButton) key).getText().toString().equals(label)) key.performClick();
        }
    }

    static void enter(ViewGroup keys, int value) {
        for (char c : String.valueOf(value).toCharArray()) key(keys, String.valueOf(c));
        key(keys, activity.getString(R.string.enter));
    }

    @Test
    public void balloonBlitzTypedAnswerBurstsAMatchingBalloon() throws Exception {
        BaseGameView game = play(Game.BALLOON_BLITZ);
        GameBalloonBlitzBinding b = binding(game);
        ViewGroup keys = (ViewGroup) b.screen.getRoot();
        until(() -> b.balloonContainer.getChildCount() > 0 && ((TextView) b.balloonContainer.findViewById(R.id.text)).length() > 0);
        TextView balloon = b.balloonContainer.findViewById(R.id.text);
        enter(keys, Calculation.Companion.evaluate(balloon.getText().toString()).intValue());
        assertEquals(50, score(game));
        assertEquals("", b.screen.label.getText().toString());
        enter(keys, 99); // no two operands under 20 give 99
        assertEquals(50, score(game));

        // Each balloon rises wholly in the sky, in its lane (the third one in the left lane).
        until(() -> b.balloonContainer.getChildCount() >= 3
                && b.balloonContainer.getChildAt(2).findViewById(R.id.text).getVisibility() == View.VISIBLE);
        for (int i = 0; i < 3; i++) {
            View frame = b.balloonContainer.getChildAt(i);
            assertTrue(frame.getTranslationX() >= 0 && frame.getTranslationX() + frame.getWidth() <= b.balloonContainer.getWidth());
        }

        // After Restart one chain adds the balloons: one an interval.
        game.getScoreboard().pause.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.restart).performClick();
        until(() -> game.getGameStatus() == GameStatus.PLAYING);
        int before = b.balloonContainer.getChildCount();
        idle(1700);
        assertEquals(before + 1, b.balloonContainer.getChildCount());
    }

    @Test
    public void mixedCurrentsSwipeIsJudgedByTheFish() throws Exception {
        MixedCurrentsGame game = (MixedCurrentsGame) play(Game.MIXED_CURRENTS);
        long t = SystemClock.uptimeMillis(); // a tap is no swipe, and the swipe after it still counts
        game.onTouch(null, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 500, 0));
        game.onTouch(null, MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 520, 500, 0));
        swipe(game, Fish.Companion.getCorrectDirection());
        assertEquals(50, score(game));
        swipe(game, Direction.values()[Fish.Companion.getCorrectDirection().ordinal() ^ 1]); // the opposite
        assertEquals(50, score(game));
    }

    static void swipe(MixedCurrentsGame game, Direction d) {
        float dx = new float[] {0, 0, -300, 300}[d.ordinal()], dy = new float[] {-300, 300, 0, 0}[d.ordinal()]; // UP DOWN LEFT RIGHT
        long t = SystemClock.uptimeMillis();
        game.onTouch(null, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 500, 0));
        game.onTouch(null, MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 500 + dx, 500 + dy, 0));
    }

    @Test
    public void numberRumbleTapOnTheSmallerRocketScores() throws Exception {
        BaseGameView game = play(Game.NUMBER_RUMBLE);
        GameNumberRumbleBinding b = binding(game);
        idle(1100); // the first pair slides in
        double bottom = Calculation.Companion.evaluate(b.rocketBottom.operation.getText().toString());
        double top = Calculation.Companion.evaluate(b.rocketTop.operation.getText().toString());
        View right = bottom < top ? b.rocketBottom.getRoot() : top < bottom ? b.rocketTop.getRoot() : b.buttonSmall.getRoot();
        View wrong = bottom < top ? b.rocketTop.getRoot() : b.rocketBottom.getRoot();
        right.performClick();
        assertEquals(50, score(game));
        assertEquals(1, b.progressStep.getProgress());
        wrong.performClick(); // judged on the same pair: the new one comes after the exit
        assertEquals(50, score(game));
        assertEquals(0, b.progressStep.getProgress());
    }

    @Test
    public void rapidMatchYesWhenTheCardMatchesThePrevious() throws Exception {
        BaseGameView game = play(Game.RAPID_MATCH);
        View yes = activity.findViewById(R.id.yes), no = activity.findViewById(R.id.no);
        (RapidMatchGame.Shape.Companion.isSame() ? yes : no).performClick();
        assertEquals(50, score(game));
        idle(600);
        (RapidMatchGame.Shape.Companion.isSame() ? no : yes).performClick();
        assertEquals(50, score(game));
    }

    static final String WORDS = "[{\"words\": [{\"image\": \"" + R.drawable.garlic + "/garlic.webp\", \"options\": [\"Garlic\", \"Galric\", \"Gralic\", \"Garlik\"]},"
            + "{\"image\": \"" + R.drawable.onion + "/onion.webp\", \"options\": [\"Onion\", \"Onoin\", \"Oinon\", \"Onnion\"]}]}]";

    /** The server at base_url (127.0.0.1:8089), answering /spell_check with WORDS as StubServer does. */
    static MockWebServer server() throws Exception {
        return server(new MockResponse().setBody(WORDS));
    }

    static MockWebServer server(MockResponse words) throws Exception {
        SpellCheckDatabase.setInstance(null); // the shared database of an earlier test's application
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                return r.getPath().equals("/spell_check") ? words : new MockResponse().setResponseCode(404);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 8089);
        return server;
    }

    /** The table's words, read off the main thread (Room refuses it there). */
    static List<SpellCheckWord> stored() {
        java.util.concurrent.ExecutorService reader = Executors.newSingleThreadExecutor();
        try {
            return reader.submit(() -> SpellCheckDatabase.getDatabase(activity).spellCheckDao().getAll()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            reader.shutdown();
        }
    }

    /** Holds the game's clock until the server's words are in the table, so that play starts with them. */
    static void wordsStored() throws InterruptedException {
        for (int i = 0; i < 500 && stored().size() < 2; i++) {
            shadowOf(getMainLooper()).idle(); // the response's callback, with no time passing
            Thread.sleep(10);
        }
        assertEquals(2, stored().size());
    }

    /** A word is up with its options bound and no answer showing. */
    static boolean asked(SpellCheckItemBinding q) {
        return q.getWord() != null && q.getWord().getOptions().contains(q.firstOption.getText().toString())
                && (q.getText() == null || q.getText().isEmpty());
    }

    static void answer(SpellCheckItemBinding q, boolean right) {
        String correct = q.getWord().getCorrectOption();
        for (TextView o : new TextView[] {q.firstOption, q.secondOption, q.thirdOption, q.fourthOption}) {
            if (o.getText().toString().equals(correct) == right) {
                o.performClick();
                return;
            }
        }
    }

    @Test
    public void spellCheckRightSpellingScores() throws Exception {
        try (MockWebServer server = server()) {
            SpellCheckGame game = (SpellCheckGame) open(Game.SPELL_CHECK, true);
            wordsStored();
            until(() -> game.getGameStatus() == GameStatus.PLAYING);
            SpellCheckItemBinding q = game.getMBinding().questionLayout;
            until(() -> asked(q));
            answer(q, true);
            assertEquals(50, score(game));
            until(() -> q.getText() == null || q.getText().isEmpty()); // the result shown, the next word
            until(() -> asked(q));
            answer(q, false);
            assertEquals(50, score(game));
            // Two answers, one listener asking the next word (beside the one that hides the animation).
            Object animator = ReflectionHelpers.getField(ReflectionHelpers.getField(game.getResultLotties().correct, "lottieDrawable"), "animator");
            assertEquals(2, ((java.util.Set<?>) ReflectionHelpers.getField(animator, "listeners")).size());
        } finally {
            if (SpellCheckDatabase.getInstance() != null) SpellCheckDatabase.getInstance().close();
            SpellCheckDatabase.setInstance(null);
        }
    }

    /**
     * Moves the app's clock on by ms in 10 ms steps, running each task as it falls due; a task that
     * posts itself again at once holds the clock.
     */
    static void runFor(long ms) {
        long end = SystemClock.uptimeMillis() + ms;
        for (int i = 0; i < 100_000 && SystemClock.uptimeMillis() < end; i++) {
            if (shadowOf(getMainLooper()).isIdle()) ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            else shadowOf(getMainLooper()).runOneTask();
        }
        assertTrue("the main thread is stuck", SystemClock.uptimeMillis() >= end);
    }

    @Test
    public void spellCheckWithNoWordsAsksNothingAfterTheTutorial() throws Exception {
        try (MockWebServer server = server(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST))) {
            SpellCheckGame game = (SpellCheckGame) open(Game.SPELL_CHECK, false);
            SpellCheckItemBinding q = game.getMBinding().questionLayout;
            for (int i = 0; i < 3; i++) {
                until(() -> asked(q));
                answer(q, true);
            }
            runFor(5000); // the tutorial's end and the countdown
            assertEquals(GameStatus.PLAYING, game.getGameStatus());
            Thread.sleep(300); // the table is read off the main thread
            runFor(1000);
            assertEquals(R.drawable.onion + "/onion.webp", q.getWord().getImage());
        } finally {
            if (SpellCheckDatabase.getInstance() != null) SpellCheckDatabase.getInstance().close();
            SpellCheckDatabase.setInstance(null);
        }
    }
}
