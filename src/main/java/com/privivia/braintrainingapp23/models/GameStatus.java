package com.privivia.braintrainingapp23.models;

/**
 * The stages a game view passes through; BaseGameView reports each one to its listener.
 */
public enum GameStatus {
    TUTORIAL,
    TUTORIAL_FINISHING,
    GAME_STARTING,
    PLAYING,
    PAUSED,
    QUIT,
    FINISHED
}
