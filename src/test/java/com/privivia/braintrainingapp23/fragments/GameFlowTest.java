/*
 * Plays the RAPID_MATCH game through HomeActivity under Robolectric, from its start screen to the
 * finish screen. It checks scoring, the clock, the finish sound, stored stats, the pause dialog
 * and back navigation. openGameStart builds the activity and navigates to the game's start screen,
 * leaving controller, activity and nav for every helper and test. Time moves only when idle
 * advances the main looper, so each click or step is followed by an idle that lets posted work and
 * animations run. play must start on the start screen and calls skip while the game is in its
 * tutorial; pause, choose, addTime and seconds then act on the running game view.
 */
package com.privivia.braintrainingapp23.fragments;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import app.binding.FragmentGameFinishBinding;
import app.screen.DashboardDirections;
import app.screen.GameDirections;
import app.screen.OnboardingDirections;
import app.ui.animation.GameStats;
import com.privivia.braintrainingapp23.HomeHost;
import com.privivia.braintrainingapp23.R;
import com.privivia.braintrainingapp23.activities.HomeActivity;
import com.privivia.braintrainingapp23.models.Game;
import com.privivia.braintrainingapp23.models.GameStatus;
import com.privivia.braintrainingapp23.views.BaseGameView;
import com.privivia.braintrainingapp23.views.StepProgressView;
import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.LongSupplier;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class GameFlowTest {
    /**
     * Every test plays this game, and the stored stats and finish screen arguments are keyed by
     * it.
     */
    private static final Game GAME = Game.RAPID_MATCH;
    private ActivityController<HomeActivity> controller;
    private HomeActivity activity;
    private NavController nav;

    @Before
    public void openGameStart() {
        HomeHost.bindPlayerService();
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        activity = controller.get();
        HomeHost.show(activity);
        nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        // The two navigations go from onboarding through the dashboard to the game's start screen,
        // so back from there leads to the dashboard.
        nav.navigate(OnboardingDirections.Companion.toDashboard());
        nav.navigate(DashboardDirections.Companion.toGame(GAME));
        // Lets the navigation transactions and the start screen's first frames run before any test
        // acts.
        idle(100);
    }

    /**
     * Moves the main looper's clock on by ms and runs every task that falls due within that time.
     */
    private static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * The fragment the nav host shows now, which is the primary navigation fragment of its child
     * manager.
     */
    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private int at() {
        return nav.getCurrentDestination().getId();
    }

    /**
     * Clicks a view of the shown fragment by id, then gives its effects 100 ms to run.
     */
    private void click(int id) {
        shown().requireView().findViewById(id).performClick();
        idle(100);
    }

    /**
     * Works only while the game fragment is shown; on any other screen the cast fails.
     */
    private BaseGameView game() {
        return ((GameFragment) shown()).getGameView();
    }

    private void waitFor(BaseGameView g, GameStatus status) {
        // Polls every 250 ms for up to 40 steps, which is 10 s of app time, then asserts the
        // status so that a game stuck in another state fails here.
        for (int i = 0; i < 40 && g.getGameStatus() != status; i++) idle(250);
        assertEquals(status, g.getGameStatus());
    }

    /** From the game start screen: play, skip the tutorial, count down, play. */
    private BaseGameView play() {
        click(R.id.play);
        assertEquals(R.id.gameFragment, at());
        assertTrue(shown().requireArguments().getBoolean("skipTutorial"));
        // After 1800 ms the game view is up in TUTORIAL status, so the skip button still has to be
        // pressed.
        idle(1800);
        BaseGameView g = game();
        assertEquals(GameStatus.TUTORIAL, g.getGameStatus());
        skip(g);
        return g;
    }

    private void skip(BaseGameView g) {
        ((ViewGroup) activity.findViewById(R.id.skip_container)).getChildAt(0).performClick();
        assertEquals(GameStatus.TUTORIAL_FINISHING, g.getGameStatus());
        // Clock time of the skip, used below to check how long the finishing phase lasted.
        long skipped = SystemClock.uptimeMillis();
        // After 1.9 s the game is still finishing and the message view is hidden, so the finishing
        // phase is longer than that.
        idle(1900);
        assertEquals(GameStatus.TUTORIAL_FINISHING, g.getGameStatus());
        assertEquals(View.GONE, activity.findViewById(R.id.rm_message).getVisibility());
        // Robolectric's frames move the clock: the countdown runs within one idle step.
        waitFor(g, GameStatus.PLAYING);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rm_message).getVisibility());
        // 2 s of the tutorial-finished text, then the 2 s countdown.
        assertTrue(SystemClock.uptimeMillis() - skipped >= 4000);
        // Once play starts, the skip container is gone from the view tree and the score begins at
        // 0.
        assertEquals(null, activity.findViewById(R.id.skip_container));
        assertEquals(0, g.getScoreboard().getCount());
    }

    private Dialog pause(BaseGameView g) {
        // Tapping the scoreboard's pause button sets PAUSED at once and shows a dialog, taken as
        // the latest one Robolectric recorded.
        g.getScoreboard().pause.performClick();
        assertEquals(GameStatus.PAUSED, g.getGameStatus());
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d;
    }

    private void choose(Dialog d, int id) {
        // Each option tested here dismisses the dialog as it is clicked.
        d.findViewById(id).performClick();
        assertFalse(d.isShowing());
    }

    private static void addTime(BaseGameView g) {
        // Adds bonus time by calling the view's private addTime with 10_000 through reflection.
        ReflectionHelpers.callInstanceMethod(g, "addTime", ClassParameter.from(int.class, 10_000));
    }

    private int seconds(BaseGameView g) {
        // Reads the scoreboard clock as minutes and seconds; for example "1:05" gives 1 * 60 + 5 =
        // 65.
        String[] t = g.getScoreboard().time.getText().toString().split(":");
        return Integer.parseInt(t[0]) * 60 + Integer.parseInt(t[1]);
    }

    @Test
    public void aGameRunsFromItsStartScreenToTheFinishScreenAndStoresTheScore() throws Exception {
        // The start screen shows the game's name and, with no score stored yet, a best score of 0.
        assertEquals(activity.getString(GAME.getNameRes()),
                ((TextView) shown().requireView().findViewById(R.id.name)).getText().toString());
        assertEquals("Best score: 0", ((TextView) shown().requireView().findViewById(R.id.best_score)).getText().toString());
        // Registers a 5000 ms media entry for the finish countdown file in the cache directory, so
        // a ShadowMediaPlayer set to that path can prepare.
        DataSource finish = DataSource.toDataSource(new File(activity.getCacheDir(), "finish_countdown.wav").getPath());
        ShadowMediaPlayer.addMediaInfo(finish, new ShadowMediaPlayer.MediaInfo(5000, 0));
        List<MediaPlayer> players = new CopyOnWriteArrayList<>();
        // Collects every MediaPlayer created from here on, in a copy-on-write list because the
        // players are made off the main thread.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        BaseGameView g = play();

        // 50 a right answer per level; four right in a row raise the level, every second wrong in
        // a row lowers it, never below 1.
        boolean[] answers = {true, true, true, true, true, false, false, true, false, false, true};
        // Traced: four right answers at level 1 give 50, 100, 150 and 200 and raise the level, so
        // the fifth gives 300. Two wrongs drop back to level 1, so the next right answer gives
        // 350. The last two wrongs leave the level at 1, so the final right answer gives 400.
        int[] counts = {50, 100, 150, 200, 300, 300, 300, 350, 350, 350, 400};
        for (int i = 0; i < answers.length; i++) {
            g.scoreUpdate(answers[i]);
            assertEquals(counts[i], g.getScoreboard().getCount());
        }

        // The finish countdown sounds in the round's last seconds, also after bonus time has lifted
        // the clock past a minute, and again after bonus time has stopped it (players are made off
        // the main thread).
        LongSupplier sounded = () -> players.stream().filter(p -> finish.equals(shadowOf(p).getDataSource())).count();
        addTime(g);
        while (seconds(g) > 10) idle(1000);
        Thread.sleep(300);
        assertEquals(0, sounded.getAsLong());
        while (seconds(g) > 3) idle(1000);
        Thread.sleep(300);
        // With 3 s left the first sound has started; the count of 2 at the end shows the sound
        // started again after this bonus.
        addTime(g);
        // Allows up to 20 idle seconds for the round to end and navigate to the finish screen.
        for (int i = 0; i < 20 && at() == R.id.gameFragment; i++) idle(1000);
        assertEquals(R.id.gameFinishFragment, at());
        Thread.sleep(300);
        assertEquals(2, sounded.getAsLong());
        GameStats stats = new GameStats(activity);
        // The finished round stores its 400 as the only score and counts one play.
        assertEquals(Arrays.asList(400), stats.getScores(GAME));
        assertEquals(1, stats.getPlayCount(GAME.name()));

        FragmentGameFinishBinding b = DataBindingUtil.getBinding(shown().requireView());
        assertEquals("400", b.subtitle.getText().toString());
        assertTrue(b.getVisible());
        assertEquals(View.VISIBLE, b.title.getVisibility());
        // The finish screen shows the score as its subtitle and as the first row of the score
        // list.
        assertEquals("1.    400", ((TextView) b.listScores.container.getChildAt(0)).getText().toString());

        // New today: stage 2 shows the daily steps; closing them leads to stage 3.
        b.primaryButton.performClick();
        idle(100);
        assertEquals(View.VISIBLE, b.listScores.getRoot().getVisibility());
        assertEquals(View.GONE, b.secondaryButton.getVisibility());
        // The step view is taken as the root's last child, so it must be the view added last.
        StepProgressView steps = (StepProgressView) b.root.getChildAt(b.root.getChildCount() - 1);
        // The 2100 ms let the steps appear before close is clicked, and the 1100 ms after it let
        // stage 3 show the secondary button.
        idle(2100);
        steps.findViewById(R.id.close).performClick();
        idle(1100);
        assertEquals(View.VISIBLE, b.secondaryButton.getVisibility());

        // Leaving the app: the game left behind quits with it and navigates nowhere.
        controller.pause().stop().destroy();
    }

    @Test
    public void pauseResumesRestartsAndTeaches() {
        BaseGameView g = play();
        idle(1000);
        Dialog d = pause(g);
        int paused = seconds(g);
        idle(5000);
        // The clock holds still through 5 s while the game is paused.
        assertEquals(paused, seconds(g));
        choose(d, R.id.resume);
        assertEquals(GameStatus.PLAYING, g.getGameStatus());
        idle(2500);
        // 2.5 s of play after resuming take two whole seconds off the clock; for example, 57
        // becomes 55.
        assertEquals(paused - 2, seconds(g));

        // Cancelling the dialog instead of choosing an option also resumes play.
        pause(g).cancel();
        idle(100);
        assertEquals(GameStatus.PLAYING, g.getGameStatus());

        // Five right answers reach level 2, so the later check of four answers at 50 each shows
        // that restart reset the level.
        for (int i = 0; i < 5; i++) g.scoreUpdate(true);
        choose(pause(g), R.id.restart);
        assertEquals(GameStatus.TUTORIAL_FINISHING, g.getGameStatus());
        // Restart detaches the view held in the private blurredImage field from its parent.
        assertNull(((View) ReflectionHelpers.getField(g, "blurredImage")).getParent());
        waitFor(g, GameStatus.PLAYING);
        assertEquals(0, g.getScoreboard().getCount());
        // After restart the round is fresh: the score is 0 and, after the countdown, the clock is
        // back to at least 58 s.
        assertTrue(seconds(g) >= 58);
        ViewGroup root = (ViewGroup) activity.findViewById(R.id.scoreboard_container).getParent();
        int boards = 0;
        // Counts the scoreboard containers among the root's children; restart must leave exactly
        // one.
        for (int i = 0; i < root.getChildCount(); i++) if (root.getChildAt(i).getId() == R.id.scoreboard_container) boards++;
        assertEquals(1, boards);
        // Scoring starts again at level 1: four right answers give 50 each.
        for (int i = 0; i < 4; i++) g.scoreUpdate(true);
        assertEquals(200, g.getScoreboard().getCount());

        choose(pause(g), R.id.tutorial);
        // The tutorial option sends the game back into TUTORIAL, which skip then ends.
        assertEquals(GameStatus.TUTORIAL, g.getGameStatus());
        skip(g);

        // Back during the tutorial leaves the game.
        choose(pause(g), R.id.tutorial);
        activity.onBackPressed();
        idle(100);
        assertEquals(R.id.dashboardFragment, at());
    }

    @Test
    public void finishScreenRestartsGoesHomeAndBackLeadsToTheDashboard() {
        // Back from the game start screen returns to the dashboard.
        activity.onBackPressed();
        idle(100);
        assertEquals(R.id.dashboardFragment, at());

        GameStats stats = new GameStats(activity);
        // A stored score and a play recorded beforehand make the finish screen treat the game as
        // played earlier today.
        stats.recordScore(GAME, 300);
        stats.recordPlayed(GAME);
        // Opens the finish screen directly, with GAME and 50 as the generated arguments.
        nav.navigate(R.id.gameFinishFragment, GameDirections.actionNavigateToGameFinish(GAME, 50).getArguments());
        idle(100);
        FragmentGameFinishBinding b = DataBindingUtil.getBinding(shown().requireView());
        // Here the binding's visible flag is false, unlike on the first finished round.
        assertFalse(b.getVisible());
        // Played earlier today: the primary button leads straight to stage 3.
        b.primaryButton.performClick();
        idle(100);
        assertEquals(View.VISIBLE, b.secondaryButton.getVisibility());
        // From stage 3 the secondary button leads to the dashboard.
        b.secondaryButton.performClick();
        idle(100);
        assertEquals(R.id.dashboardFragment, at());

        nav.navigate(R.id.gameFinishFragment, GameDirections.actionNavigateToGameFinish(GAME, 50).getArguments());
        idle(100);
        // Back from the finish screen also returns to the dashboard.
        activity.onBackPressed();
        idle(100);
        assertEquals(R.id.dashboardFragment, at());

        nav.navigate(R.id.gameFinishFragment, GameDirections.actionNavigateToGameFinish(GAME, 50).getArguments());
        idle(100);
        // Restart on the finish screen reopens the game screen with the same game and with
        // skipTutorial set.
        click(R.id.restart);
        assertEquals(R.id.gameFragment, at());
        assertEquals(GAME, shown().requireArguments().getSerializable("game"));
        assertTrue(shown().requireArguments().getBoolean("skipTutorial"));
        // Played before, so the tutorial is skipped.
        idle(1800);
        BaseGameView g = game();
        // No skip container is added because the tutorial is skipped.
        assertEquals(null, activity.findViewById(R.id.skip_container));
        waitFor(g, GameStatus.PLAYING);

        // Back pauses a running game, is swallowed while paused, and quit leaves the game.
        activity.onBackPressed();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(GameStatus.PAUSED, g.getGameStatus());
        activity.onBackPressed();
        assertEquals(GameStatus.PAUSED, g.getGameStatus());
        assertEquals(R.id.gameFragment, at());
        choose(d, R.id.quit);
        idle(100);
        assertEquals(R.id.dashboardFragment, at());
    }
}
