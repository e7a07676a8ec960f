/*
 * Holds the two navigation arguments of the game-finish screen, a non-null Game and an int score,
 * and rebuilds them from a Bundle. The static fromBundle forwards to the single Companion
 * instance, which validates the Bundle and then calls the constructor, so every instance holds a
 * game. equals, hashCode and toString let two argument sets be compared and printed.
 */
package app.screen;

import android.os.Bundle;
import android.os.Parcelable;

import com.privivia.braintrainingapp23.models.Game;

import androidx.navigation.NavArgs;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GameFinishFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);
    private final int currentScore;
    private final Game game;

    public GameFinishFragmentArgs(Game game, int currentScore) {
        Intrinsics.checkNotNullParameter(game, "game");
        this.game = game;
        this.currentScore = currentScore;
    }

    public static final GameFinishFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public final Game getGame() {
        return this.game;
    }

    public final int getCurrentScore() {
        return this.currentScore;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final GameFinishFragmentArgs fromBundle(Bundle bundle) {
            Game game;
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // The class loader is set before any read so the Bundle can unpack the stored Game, an
            // app class rather than a framework one.
            bundle.setClassLoader(GameFinishFragmentArgs.class.getClassLoader());
            if (!bundle.containsKey("game")) {
                throw new IllegalArgumentException("Required argument \"game\" is missing and does not have an android:defaultValue");
            }
            // The type check comes before the read; if Game were neither Parcelable nor
            // Serializable, the method throws UnsupportedOperationException instead of returning.
            if (Parcelable.class.isAssignableFrom(Game.class) || Serializable.class.isAssignableFrom(Game.class)) {
                game = (Game) bundle.get("game");
                // A key that is present but mapped to null is rejected, which keeps the same
                // non-null rule that the constructor checks.
                if (game == null) {
                    throw new IllegalArgumentException("Argument \"game\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(Game.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // The score is checked only after the game has been read, so a Bundle missing both
            // keys reports the game first.
            if (!bundle.containsKey("current_score")) {
                throw new IllegalArgumentException("Required argument \"current_score\" is missing and does not have an android:defaultValue");
            }
            return new GameFinishFragmentArgs(game, bundle.getInt("current_score"));
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GameFinishFragmentArgs)) {
            return false;
        }
        GameFinishFragmentArgs gameFinishFragmentArgs = (GameFinishFragmentArgs) other;
        // The game is compared by reference and the score by value.
        return this.game == gameFinishFragmentArgs.game && this.currentScore == gameFinishFragmentArgs.currentScore;
    }

    public int hashCode() {
        // Example: a game hash of 10 and a score of 5 give 10*31 + 5 = 315.
        return (this.game.hashCode() * 31) + Integer.hashCode(this.currentScore);
    }

    public String toString() {
        return "GameFinishFragmentArgs(game=" + this.game + ", currentScore=" + this.currentScore + ')';
    }
}
