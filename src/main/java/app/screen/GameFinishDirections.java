/*
 * Builds the two NavDirections that leave the finish screen. One replays a game, with the game and
 * a skipTutorial flag in a Bundle. The other returns to the dashboard with no arguments. The
 * static methods only forward to the Companion. The replay action reuses
 * DashboardDirections.GameNavDirections, while the home action uses ActionOnlyNavDirections, whose
 * argument Bundle is empty.
 */
package app.screen;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.privivia.braintrainingapp23.R;
import com.privivia.braintrainingapp23.models.Game;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the navigation actions that start from the finish screen. The static methods forward to
 * the Companion.
 */
public final class GameFinishDirections {
    public static final Companion Companion = new Companion(null);

    public static final NavDirections actionNavigateToGame(Game game, boolean skipTutorial) {
        return Companion.actionNavigateToGame(game, skipTutorial);
    }

    public static final NavDirections actionNavigateToHome() {
        return Companion.actionNavigateToHome();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Carries the arguments GameFragmentArgs requires: "game" and "skipTutorial".
         */
        public final NavDirections actionNavigateToGame(Game game, boolean skipTutorial) {
            // A null game throws here, before the Bundle is built.
            Intrinsics.checkNotNullParameter(game, "game");
            Bundle arguments = new Bundle();
            arguments.putSerializable("game", game);
            // true skips the tutorial and false runs it, the same meaning GameStartFragment gives
            // this key with its play and tutorial buttons.
            arguments.putBoolean("skipTutorial", skipTutorial);
            return new DashboardDirections.GameNavDirections(R.id.action_gameFinishFragment_to_gameFragment, arguments);
        }

        public final NavDirections actionNavigateToHome() {
            // Returning home needs no arguments, so a bare action id is enough.
            return new ActionOnlyNavDirections(R.id.action_gameFinishFragment_to_dashboardFragment);
        }
    }
}
