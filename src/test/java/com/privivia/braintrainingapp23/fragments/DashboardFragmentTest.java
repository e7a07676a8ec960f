/*
 * Drives the dashboard inside a started HomeActivity: before each test the nav graph goes from
 * onboarding to the dashboard, then tests click tabs, list rows and dialog buttons, idling the
 * main looper after each so fragment transactions and navigation complete. Helpers find the
 * fragment the NavHost shows and the one in the dashboard's container, and check that a game start
 * screen opened for a given game. OnboardingCategory scores live on enum constants that outlive a
 * test, so each test ends by setting them back to 0.
 */
package com.privivia.braintrainingapp23.fragments;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import app.screen.GamesFragment;
import app.screen.HomeFragment;
import app.screen.OnboardingDirections;
import app.screen.ShareFragment;
import app.screen.StatisticsFragment;
import app.ui.animation.GameStats;
import com.privivia.braintrainingapp23.HomeHost;
import com.privivia.braintrainingapp23.R;
import com.privivia.braintrainingapp23.activities.HomeActivity;
import com.privivia.braintrainingapp23.models.Game;
import com.privivia.braintrainingapp23.models.HomeCategory;
import com.privivia.braintrainingapp23.models.OnboardingCategory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest {
    private HomeActivity activity;
    private NavController nav;

    @Before
    public void openDashboard() {
        activity = HomeHost.start();
        nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        nav.navigate(OnboardingDirections.Companion.toDashboard());
        // Idling lets the navigation transaction commit before any test looks.
        shadowOf(getMainLooper()).idle();
    }

    @After
    public void resetScores() {
        // Enum constants are shared across tests, so a score set in one would leak into the next.
        for (OnboardingCategory c : OnboardingCategory.values()) c.setScore(0);
    }

    /**
     * The NavHost's primary navigation fragment is the current destination's fragment.
     */
    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * A tab click swaps the fragment in fragment_container; the idle commits that swap before it
     * is looked up.
     */
    private Fragment select(int item) {
        activity.findViewById(item).performClick();
        shadowOf(getMainLooper()).idle();
        return shown().getChildFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private void tap(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row not laid out, so the position must
        // be on screen.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private void assertGameStartOf(Game game) {
        assertEquals(R.id.gameStartFragment, nav.getCurrentDestination().getId());
        // The game travels in the destination's arguments under "game".
        assertEquals(game, shown().requireArguments().getSerializable("game"));
        assertEquals(activity.getString(game.getNameRes()),
                ((TextView) shown().requireView().findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void eachTabShowsItsScreenHomeFirst() {
        assertTrue(shown() instanceof DashboardFragment);
        assertTrue(shown().getChildFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeFragment);
        assertTrue(select(R.id.nav_games) instanceof GamesFragment);
        assertTrue(select(R.id.nav_statistics) instanceof StatisticsFragment);
        assertTrue(select(R.id.nav_more) instanceof ShareFragment);
        assertTrue(select(R.id.nav_home) instanceof HomeFragment);
    }

    @Test
    public void homeTapOpensTheLeastPlayedGameOfTheCategory() {
        // MATH has BALLOON_BLITZ and NUMBER_RUMBLE; once BALLOON_BLITZ is played, NUMBER_RUMBLE is picked.
        new GameStats(activity).recordScore(Game.BALLOON_BLITZ, 5);
        Fragment home = select(R.id.nav_home);
        // A home row's position is its category's ordinal.
        tap(home.requireView().findViewById(R.id.buttons), HomeCategory.MATH.ordinal());
        assertGameStartOf(Game.NUMBER_RUMBLE);
    }

    @Test
    public void gamesTabTapOpensTheTappedGame() {
        Fragment games = select(R.id.nav_games);
        // The second of today's games is MIXED_CURRENTS.
        tap(games.requireView().findViewById(R.id.today_games), 1);
        assertGameStartOf(Game.MIXED_CURRENTS);

        // Back on the dashboard, a category row lists only its own games: MATH's second is NUMBER_RUMBLE.
        nav.popBackStack();
        shadowOf(getMainLooper()).idle();
        RecyclerView rows = shown().requireView().findViewById(R.id.game_categories);
        RecyclerView math = rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.games);
        // Two items show that the row holds only its own category's games.
        assertEquals(2, math.getAdapter().getItemCount());
        tap(math, 1);
        assertGameStartOf(Game.NUMBER_RUMBLE);
    }

    @Test
    public void statisticsShowBestCategoryOnTopAndTheOthersBelow() {
        // MENTAL_RECALL gets the highest score, so it is shown as the best category.
        OnboardingCategory.MENTAL_RECALL.setScore(70);
        OnboardingCategory.REACTION_TIME.setScore(20);
        Fragment stats = select(R.id.nav_statistics);
        assertEquals(activity.getString(R.string.mental_recall),
                ((TextView) stats.requireView().findViewById(R.id.name)).getText().toString());
        // The text and the bar both show the raw score of 70.
        assertEquals("70", ((TextView) stats.requireView().findViewById(R.id.score)).getText().toString());
        assertEquals(70, ((SeekBar) stats.requireView().findViewById(R.id.score_bar)).getProgress());

        RecyclerView others = stats.requireView().findViewById(R.id.category_stats);
        // The list holds every category but the top one.
        assertEquals(OnboardingCategory.values().length - 1, others.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = others.findViewHolderForAdapterPosition(0);
        assertEquals(activity.getString(R.string.reaction_time),
                ((TextView) first.itemView.findViewById(R.id.name)).getText().toString());
        assertEquals("20", ((TextView) first.itemView.findViewById(R.id.score)).getText().toString());
    }

    @Test
    public void shareOpensASendChooserWithTheShareText() {
        // The Share button starts a chooser at once.
        select(R.id.nav_more).requireView().findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent travels inside the chooser's EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(activity.getString(R.string.share_text), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // the start command's screen: room for the 300 dp dialog
    public void backShowsExitDialogNoDismissesYesFinishes() {
        // Back shows the exit dialog instead of leaving.
        activity.onBackPressed();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        shadowOf(getMainLooper()).idle();
        View panel = (View) first.findViewById(R.id.no).getParent();
        // Pixels over density give dp, e.g. 600 px at xhdpi's 2.0 is 300 dp.
        assertEquals(300, Math.round(panel.getWidth() / activity.getResources().getDisplayMetrics().density));
        // No closes the dialog and keeps the activity.
        first.findViewById(R.id.no).performClick();
        assertFalse(first.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        Dialog second = ShadowDialog.getLatestDialog();
        // A second back builds a new dialog rather than reshowing the first.
        assertNotSame(first, second);
        // Yes closes the dialog and finishes the activity.
        second.findViewById(R.id.yes).performClick();
        assertFalse(second.isShowing());
        assertTrue(activity.isFinishing());
    }
}
