package app.ui;

import com.privivia.braintrainingapp23.models.Game;

/**
 * Receives the tapped game. GameAdapter passes locked games too.
 */
public interface GameClickListener {
    void onGameClicked(Game game);
}
