/*
 * Builds the NavDirections that take the game screen to the finish screen. The static method and
 * the Companion share one implementation. Its result reuses DashboardDirections.GameNavDirections
 * to pair the action id with a Bundle that holds the Serializable game and the int score.
 */
package app.screen;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.privivia.braintrainingapp23.R;
import com.privivia.braintrainingapp23.models.Game;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the navigation actions that start from the game screen. The static method forwards to the
 * Companion.
 */
public final class GameDirections {
    public static final Companion Companion = new Companion(null);

    public static final NavDirections actionNavigateToGameFinish(Game game, int currentScore) {
        return Companion.actionNavigateToGameFinish(game, currentScore);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Carries the arguments GameFinishFragmentArgs requires: "game" and "current_score".
         */
        public final NavDirections actionNavigateToGameFinish(Game game, int currentScore) {
            // A null game throws here, before any Bundle is built.
            Intrinsics.checkNotNullParameter(game, "game");
            Bundle arguments = new Bundle();
            arguments.putSerializable("game", game);
            arguments.putInt("current_score", currentScore);
            // GameNavDirections is package-private in DashboardDirections, so this class must stay
            // in app.screen to use it.
            return new DashboardDirections.GameNavDirections(R.id.action_gameFragment_to_gameFinishFragment, arguments);
        }
    }
}
