/*
 * Carries the arguments of the game screen, a non-null Game and a flag for skipping the tutorial,
 * and rebuilds them from a Bundle. fromBundle delegates to the shared Companion, which checks the
 * keys in order, game before skipTutorial, and throws IllegalArgumentException on the first one
 * that is missing or null.
 */
package app.screen;

import android.os.Bundle;
import android.os.Parcelable;

import com.privivia.braintrainingapp23.models.Game;

import androidx.navigation.NavArgs;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GameFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);
    private final Game game;
    private final boolean skipTutorial;

    public GameFragmentArgs(Game game, boolean skipTutorial) {
        Intrinsics.checkNotNullParameter(game, "game");
        this.game = game;
        this.skipTutorial = skipTutorial;
    }

    public static final GameFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public final Game getGame() {
        return this.game;
    }

    public final boolean getSkipTutorial() {
        return this.skipTutorial;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final GameFragmentArgs fromBundle(Bundle bundle) {
            Game game;
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // The app class loader must be set before any read so the stored Game can be unpacked.
            bundle.setClassLoader(GameFragmentArgs.class.getClassLoader());
            if (!bundle.containsKey("game")) {
                throw new IllegalArgumentException("Required argument \"game\" is missing and does not have an android:defaultValue");
            }
            // If Game is neither Parcelable nor Serializable, the Bundle is never read and
            // UnsupportedOperationException is thrown.
            if (Parcelable.class.isAssignableFrom(Game.class) || Serializable.class.isAssignableFrom(Game.class)) {
                game = (Game) bundle.get("game");
                if (game == null) {
                    throw new IllegalArgumentException("Argument \"game\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(Game.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (!bundle.containsKey("skipTutorial")) {
                throw new IllegalArgumentException("Required argument \"skipTutorial\" is missing and does not have an android:defaultValue");
            }
            // Both keys are confirmed present by now, so getBoolean reads the stored flag rather
            // than falling back to its false default.
            return new GameFragmentArgs(game, bundle.getBoolean("skipTutorial"));
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GameFragmentArgs)) {
            return false;
        }
        GameFragmentArgs gameFragmentArgs = (GameFragmentArgs) other;
        // The game is compared by reference and the flag by value.
        return this.game == gameFragmentArgs.game && this.skipTutorial == gameFragmentArgs.skipTutorial;
    }

    public int hashCode() {
        // The flag counts as 1 for true and 0 for false; with a game hash of 10, true gives 10*31
        // + 1 = 311 and false gives 310.
        int skipHash = this.skipTutorial ? 1 : 0;
        if (skipHash != 0) {
            skipHash = 1;
        }
        return (this.game.hashCode() * 31) + skipHash;
    }

    public String toString() {
        return "GameFragmentArgs(game=" + this.game + ", skipTutorial=" + this.skipTutorial + ')';
    }
}
