/*
 * Checks single rules of four games, each driven through a real game view that GamesTest helpers
 * open and advance. play and open start the game screen, and until idles the looper in steps until
 * a condition holds. swipe, enter, runFor, server and stored supply input, time, the word server
 * and the word table. The balloon, fish and card tests act on static state of the game classes,
 * which they set or reset at their start. The spell check test starts a local server first and
 * always closes and clears the shared database, so that a later test opens its own.
 */
package com.privivia.braintrainingapp23.views.games;

import static com.privivia.braintrainingapp23.views.games.GamesTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import app.binding.GameBalloonBlitzBinding;
import app.binding.SpellCheckItemBinding;
import com.privivia.braintrainingapp23.R;
import com.privivia.braintrainingapp23.database.SpellCheckDatabase;
import com.privivia.braintrainingapp23.models.Game;
import com.privivia.braintrainingapp23.models.GameStatus;
import com.privivia.braintrainingapp23.models.SpellCheckWord;
import com.privivia.braintrainingapp23.views.BaseGameView;
import com.privivia.braintrainingapp23.views.games.MixedCurrentsGame.Direction;
import com.privivia.braintrainingapp23.views.games.MixedCurrentsGame.Fish;
import com.privivia.braintrainingapp23.views.games.RapidMatchGame.Shape;
import java.util.ArrayList;
import java.util.List;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {

    @Test
    public void enterBurstsOnlyTheHighestFullyShownBalloonThatMatches() throws Exception {
        BaseGameView game = GamesTest.play(Game.BALLOON_BLITZ);
        GameBalloonBlitzBinding b = GamesTest.binding(game);
        List<View> up = new ArrayList<>();
        // Collects the balloons that are fully opaque and show their text, waiting until at least
        // three are up.
        until(() -> {
            up.clear();
            for (int i = 0; i < b.balloonContainer.getChildCount(); i++) {
                View balloon = b.balloonContainer.getChildAt(i);
                if (balloon.getAlpha() == 1f && balloon.findViewById(R.id.text).getVisibility() == View.VISIBLE) up.add(balloon);
            }
            return up.size() >= 3;
        });
        // Sorted by translationY, so the smallest value, the highest on screen, comes first.
        up.sort((x, y) -> Float.compare(x.getTranslationY(), y.getTranslationY()));
        // Every collected balloon now reads "1 x 5", so entering 5 matches all of them.
        for (View balloon : up) ((android.widget.TextView) balloon.findViewById(R.id.text)).setText("1 x 5");
        up.get(0).setAlpha(0.5f); // leaving the screen: no longer matched
        GamesTest.enter((ViewGroup) b.screen.getRoot(), 5);
        // Only the second balloon, now the highest one fully shown, bursts and hides its text; the
        // rest stay, and the single burst scores 50.
        assertEquals(View.VISIBLE, up.get(0).findViewById(R.id.text).getVisibility());
        assertEquals(View.GONE, up.get(1).findViewById(R.id.text).getVisibility());
        for (View balloon : up.subList(2, up.size())) assertEquals(View.VISIBLE, balloon.findViewById(R.id.text).getVisibility());
        assertEquals(50, GamesTest.score(game));
    }

    @Test
    public void tutorialTeachesFacingOfGreenThenSlidingOfPinkAndWrongSwipesRepeat() throws Exception {
        // Leaves a fish selection in the companion so the test shows that the tutorial still
        // starts with GREEN.
        Fish.Companion.selectFish(5); // an earlier game's pink selection
        MixedCurrentsGame game = (MixedCurrentsGame) GamesTest.open(Game.MIXED_CURRENTS, false);
        assertEquals(GameStatus.TUTORIAL, game.getGameStatus());
        Direction[] expected = {Direction.RIGHT, Direction.UP, Direction.LEFT, Direction.DOWN};
        // Runs eight steps: the first four with GREEN and the last four with PINK, each group
        // cycling RIGHT, UP, LEFT, DOWN.
        for (int step = 0; step < 8; step++) {
            assertEquals(step < 4 ? Fish.GREEN : Fish.PINK, Fish.Companion.getCurrentFish());
            Direction d = expected[step % 4];
            assertEquals(d, Fish.Companion.getCorrectDirection());
            // In swipe's UP, DOWN, LEFT, RIGHT order, flipping the low bit of the ordinal pairs UP
            // with DOWN and LEFT with RIGHT; for example, RIGHT gives LEFT.
            GamesTest.swipe(game, Direction.values()[d.ordinal() ^ 1]); // wrong: the same step again
            assertEquals(d, Fish.Companion.getCorrectDirection());
            if (step == 0) {
                // A fish that left while facing right comes back facing up without the right flip.
                GamesTest.runFor(600); // the turn of the wrong swipe ends
                // Takes the first fish from the private static FISHES list, which has rotationX
                // 180 after the wrong swipe's turn, and detaches it.
                View gone = ((List<View>) ReflectionHelpers.getStaticField(Fish.class, "FISHES")).get(0);
                assertEquals(180f, gone.getRotationX(), 0f);
                if (gone.getParent() != null) ((ViewGroup) gone.getParent()).removeView(gone);
                GamesTest.swipe(game, d);
                // After the right swipe, that fish must turn back to 0.
                until(() -> gone.getRotationX() == 0f);
            } else {
                GamesTest.swipe(game, d);
            }
        }
        until(() -> game.getGameStatus() == GameStatus.PLAYING);
        // Tutorial swipes score nothing.
        assertEquals(0, GamesTest.score(game));
    }

    @Test
    public void aCardMatchesOnlyTheOneBeforeAndRepeatsRunOutAfterFive() {
        // Clearing the current shape makes the next draw the first card.
        Shape.Companion.setCurrentShape(null);
        Shape.Companion.getNewShape();
        assertFalse(Shape.Companion.isSame()); // the first card has none before it
        int run = 0, same = 0;
        // Over 2000 draws, isSame must equal whether the new shape is the same object as the one
        // before, and runs of repeats stop at 5.
        for (int i = 0; i < 2000; i++) {
            Shape before = Shape.Companion.getCurrentShape();
            Shape.Companion.getNewShape();
            assertEquals(before, Shape.Companion.getPreviousShape());
            assertEquals(before == Shape.Companion.getCurrentShape(), Shape.Companion.isSame());
            run = Shape.Companion.isSame() ? run + 1 : 0;
            if (run > 0) same++;
            assertTrue(run <= 5);
        }
        assertTrue(same > 500 && same < 1200); // about 870 expected
    }

    @Test
    public void tutorialWordsThenServerWordsFromTheTableWithPlayAnswersStored() throws Exception {
        try (MockWebServer server = GamesTest.server()) {
            SpellCheckGame game = (SpellCheckGame) GamesTest.open(Game.SPELL_CHECK, false);
            GamesTest.wordsStored();
            SpellCheckItemBinding q = game.getMBinding().questionLayout;
            // The three tutorial words in the order they are asked, as image paths built from
            // drawable ids.
            String[] tutorial = {R.drawable.garlic + "/garlic.webp", R.drawable.turmeric + "/turmeric.webp", R.drawable.onion + "/onion.webp"};
            for (String image : tutorial) {
                until(() -> GamesTest.asked(q) && q.getWord().getImage().equals(image));
                GamesTest.answer(q, false); // a wrong tutorial answer asks the same word again
                until(() -> GamesTest.asked(q));
                assertEquals(image, q.getWord().getImage());
                GamesTest.answer(q, true);
            }
            until(() -> game.getGameStatus() == GameStatus.PLAYING);
            List<SpellCheckWord> table = GamesTest.stored();
            // Both server words are stored, each with its first option as the correct one and the
            // sc_question string as its text.
            assertEquals(2, table.size());
            for (SpellCheckWord w : table) {
                assertEquals(w.getOptions().get(0), w.getCorrectOption());
                assertEquals(game.getContext().getString(R.string.sc_question), w.getText());
            }
            for (int i = 0; i < 3; i++) { // the table's words in its order, then from the first again
                // i % 2 gives the table order 0, 1 and then 0 again; the loop stops once the first
                // word is asked a second time.
                String image = table.get(i % 2).getImage();
                // A table word has its question text; the tutorial's last word, of the same image, has none.
                until(() -> GamesTest.asked(q) && q.getWord().getImage().equals(image) && q.getWord().getText() != null);
                if (i == 2) break;
                String chosen = q.getWord().getCorrectOption();
                GamesTest.answer(q, true);
                // The main looper stays held, so the word answered is still the current one when it is stored.
                java.util.function.BooleanSupplier saved = () -> GamesTest.stored().stream()
                        .anyMatch(w -> w.getImage().equals(image) && chosen.equals(w.getSelectedOption()));
                // Polls up to 500 times at 10 ms, 5 s in all, for this image's stored row to hold
                // the chosen option.
                for (int t = 0; t < 500 && !saved.getAsBoolean(); t++) Thread.sleep(10);
                assertTrue(saved.getAsBoolean());
            }
            // Two right answers at 50 each give 100, and answering adds no row to the table.
            assertEquals(100, GamesTest.score(game));
            assertEquals(2, GamesTest.stored().size());
        } finally {
            // Closes and clears the shared database instance even when an assertion has failed.
            if (SpellCheckDatabase.getInstance() != null) SpellCheckDatabase.getInstance().close();
            SpellCheckDatabase.setInstance(null);
        }
    }
}
