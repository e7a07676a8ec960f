package app.screen;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.privivia.braintrainingapp23.R;
import com.privivia.braintrainingapp23.models.Game;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the navigation actions that start from the dashboard. It is reached through the static
 * Companion.
 */
public final class DashboardDirections {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Opens the game start screen for the game; whether the tutorial runs is chosen there.
         */
        public final NavDirections toGame(Game game) {
            Intrinsics.checkNotNullParameter(game, "game");
            Bundle arguments = new Bundle();
            arguments.putSerializable("game", game);
            return new GameNavDirections(R.id.action_dashboardFragment_to_gameStartFragment, arguments);
        }
    }

    /**
     * An action with its argument Bundle. Shared by the Directions classes of this package.
     */
    static final class GameNavDirections implements NavDirections {
        private final int actionId;
        private final Bundle arguments;

        GameNavDirections(int actionId, Bundle arguments) {
            this.actionId = actionId;
            this.arguments = arguments;
        }

        @Override
        public int getActionId() {
            return actionId;
        }

        @Override
        public Bundle getArguments() {
            return arguments;
        }
    }
}
