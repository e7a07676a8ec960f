/*
 * Enumerates the playable games. Each game ties together a name string, a GameCategory, an
 * OnboardingCategory, a button image, a locked flag and the BaseGameView subclass that runs it.
 * The companion filters games by category and picks the game a home-screen button opens. It maps
 * the HomeCategory to the GameCategory of the same name, reads each candidate's play count from
 * GameStats, and keeps the least played one.
 */
package com.privivia.braintrainingapp23.models;

import android.app.Activity;

import com.privivia.braintrainingapp23.R;
import com.privivia.braintrainingapp23.views.BaseGameView;
import com.privivia.braintrainingapp23.views.games.BalloonBlitzGame;
import com.privivia.braintrainingapp23.views.games.MixedCurrentsGame;
import com.privivia.braintrainingapp23.views.games.NumberRumbleGame;
import com.privivia.braintrainingapp23.views.games.RapidMatchGame;
import com.privivia.braintrainingapp23.views.games.SpellCheckGame;

import app.ui.animation.GameStats;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The playable games. GameFragment builds the view of gameClass by reflection; the constant's
 * name keys its stats in GameStats.
 */
public enum Game {
    /**
     * All five constants pass false for locked.
     */
    BALLOON_BLITZ(R.string.balloon_blitz, GameCategory.MATH, OnboardingCategory.NUMERICAL_ABILITY, R.drawable.bt_bb_balloon_blue, false, BalloonBlitzGame.class),
    MIXED_CURRENTS(R.string.mixed_currents, GameCategory.ATTENTION, OnboardingCategory.FOCUS_ENDURANCE, R.drawable.bt_mc_fish_pink_left, false, MixedCurrentsGame.class),
    NUMBER_RUMBLE(R.string.number_rumble, GameCategory.MATH, OnboardingCategory.REACTION_TIME, R.drawable.bt_nr_rocket_blue, false, NumberRumbleGame.class),
    RAPID_MATCH(R.string.rapid_match, GameCategory.MEMORY, OnboardingCategory.MENTAL_RECALL, R.drawable.bt_shape_blue, false, RapidMatchGame.class),
    SPELL_CHECK(R.string.spell_check, GameCategory.LANGUAGE, OnboardingCategory.VERBAL_PROFICIENCY, R.drawable.bt_sc_level_1_active_l, false, SpellCheckGame.class);

    public static final Companion Companion = new Companion();
    private final int nameRes;
    private final GameCategory category;
    private final OnboardingCategory subCategory;
    private final int btnImgRes;
    private final boolean locked;
    /**
     * Bounded to BaseGameView subclasses, so whatever builds the view can treat every game the
     * same way.
     */
    private final Class<? extends BaseGameView> gameClass;

    Game(int nameRes, GameCategory category, OnboardingCategory subCategory, int btnImgRes, boolean locked, Class<? extends BaseGameView> gameClass) {
        this.nameRes = nameRes;
        this.category = category;
        this.subCategory = subCategory;
        this.btnImgRes = btnImgRes;
        this.locked = locked;
        this.gameClass = gameClass;
    }

    public final int getNameRes() {
        return nameRes;
    }

    public final GameCategory getCategory() {
        return category;
    }

    public final OnboardingCategory getSubCategory() {
        return subCategory;
    }

    public final int getBtnImgRes() {
        return btnImgRes;
    }

    public final boolean getLocked() {
        return locked;
    }

    public final Class<? extends BaseGameView> getGameClass() {
        return gameClass;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * All games for a null category, otherwise that category's games, in declaration order.
         */
        public final List<Game> getGamesByCategory(GameCategory category) {
            if (category == null) {
                // Arrays.asList over the fresh array values() returns gives a fixed-size list:
                // adding or removing throws, but the enum itself cannot be changed through it.
                return Arrays.asList(values());
            }
            // A new list on each call, in declaration order. MATH, for example, gives
            // BALLOON_BLITZ then NUMBER_RUMBLE.
            List<Game> games = new ArrayList<>();
            for (Game game : values()) {
                if (game.category == category) {
                    games.add(game);
                }
            }
            return games;
        }

        /**
         * Picks the least played game of the GameCategory named like the home category; on a tie
         * the earliest-declared one.
         */
        public final Game getGameByHomeCategory(Activity activity, HomeCategory homeCategory) {
            GameStats gameStats = new GameStats(activity);
            Game result = null;
            // valueOf throws IllegalArgumentException when no GameCategory has the HomeCategory's
            // name. The four HomeCategory names each match one.
            for (Game game : getGamesByCategory(GameCategory.valueOf(homeCategory.name()))) {
                // The strict less-than keeps the earlier game on a tie. For MATH, if BALLOON_BLITZ
                // and NUMBER_RUMBLE both have 3 plays, BALLOON_BLITZ is returned; if NUMBER_RUMBLE
                // has 2, it wins.
                if (result == null || gameStats.getPlayCount(game.name()) < gameStats.getPlayCount(result.name())) {
                    result = game;
                }
            }
            // Null only when the matching category has no games, which none of the four categories
            // has.
            return result;
        }
    }
}
