/*
 * Tests GameStats against the Application's shared preferences: the top-score list per game,
 * running averages and play counts keyed by game name, category name or the empty string for all
 * games, and the set of games played today, which resets when the stored last play time falls on
 * an earlier day.
 */
package app.ui.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.privivia.braintrainingapp23.models.Game;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameStatsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final GameStats stats = new GameStats(context);

    @Test
    public void keepsTheFiveHighestDistinctPositiveScores() {
        // Traced: 0 and -5 are dropped, the second 30 adds nothing, and 10 falls off as the sixth
        // best.
        for (int s : new int[] {30, 10, 0, -5, 30, 50, 20, 40, 60}) stats.recordScore(Game.RAPID_MATCH, s);
        assertEquals(Arrays.asList(60, 50, 40, 30, 20), stats.getScores(Game.RAPID_MATCH));
        // A game with no recorded score gives an empty list.
        assertTrue(stats.getScores(Game.SPELL_CHECK).isEmpty());
    }

    @Test
    public void keepsRunningAveragesAndCountsPerGameCategoryAndAll() {
        stats.recordScore(Game.BALLOON_BLITZ, 100);
        stats.recordScore(Game.BALLOON_BLITZ, 200);
        stats.recordScore(Game.NUMBER_RUMBLE, 600);
        stats.recordScore(Game.SPELL_CHECK, 0);
        // 150 is (100 + 200) / 2; MATH covers BALLOON_BLITZ and NUMBER_RUMBLE, so (100 + 200 +
        // 600) / 3 = 300; the empty key spans all four plays, (100 + 200 + 600 + 0) / 4 = 225, so
        // a 0 score counts here though not in the top list.
        assertEquals(150f, stats.getAverage(Game.BALLOON_BLITZ.name()), 0.001f);
        assertEquals(300f, stats.getAverage("MATH"), 0.001f);
        assertEquals(225f, stats.getAverage(""), 0.001f);
        assertEquals(2, stats.getPlayCount(Game.BALLOON_BLITZ.name()));
        assertEquals(3, stats.getPlayCount("MATH"));
        assertEquals(4, stats.getPlayCount(""));
    }

    @Test
    public void todaysGamesStartAfreshOnANewDay() {
        // recordPlayed returns true the first time a game is played on a day and false on a
        // repeat.
        assertTrue(stats.recordPlayed(Game.RAPID_MATCH));
        assertFalse(stats.recordPlayed(Game.RAPID_MATCH));
        assertTrue(stats.recordPlayed(Game.SPELL_CHECK));
        assertEquals(2, stats.getPlayedGamesCount());

        // Moving last_play_time back one day makes the next recordPlayed see a new day and start
        // the list afresh, so the count drops to 1.
        context.getSharedPreferences("BrainTraining", Context.MODE_PRIVATE).edit()
                .putLong("last_play_time", System.currentTimeMillis() - 86_400_000L).commit();
        assertTrue(stats.recordPlayed(Game.RAPID_MATCH));
        assertEquals(1, stats.getPlayedGamesCount());
    }
}
