/*
 * Describes the four home-tab buttons, each with a title, subtitle, icon, two colours and a locked
 * flag. Game.Companion.getGameByHomeCategory converts a constant's name with GameCategory.valueOf.
 * Renaming a constant, or adding one, without a GameCategory of the same name makes that call
 * throw.
 */
package com.privivia.braintrainingapp23.models;

import com.privivia.braintrainingapp23.R;

/**
 * The buttons of the home tab. Each constant has the name of the GameCategory whose games it
 * opens (see Game.Companion.getGameByHomeCategory).
 */
public enum HomeCategory {
    /**
     * Each icon is the button image of one game in the category: RAPID_MATCH for memory,
     * MIXED_CURRENTS for attention, NUMBER_RUMBLE for math and SPELL_CHECK for language. The
     * colours are the same light and dark pair as the matching GameCategory.
     */
    MEMORY(R.string.home_memory_title, R.string.home_memory_subtitle, R.drawable.bt_shape_blue, R.color.memory_light, R.color.memory_dark, false),
    ATTENTION(R.string.home_attention_title, R.string.home_attention_subtitle, R.drawable.bt_mc_fish_pink_left, R.color.attention_light, R.color.attention_dark, false),
    MATH(R.string.home_math_title, R.string.home_math_subtitle, R.drawable.bt_nr_rocket_blue, R.color.math_light, R.color.math_dark, false),
    LANGUAGE(R.string.home_language_title, R.string.home_language_subtitle, R.drawable.bt_sc_level_1_active_l, R.color.language_light, R.color.language_dark, false);

    private final int titleRes;
    private final int subtitleRes;
    private final int iconRes;
    private final int lightColorRes;
    private final int darkColorRes;
    /**
     * All four constants pass false.
     */
    private final boolean locked;

    HomeCategory(int titleRes, int subtitleRes, int iconRes, int lightColorRes, int darkColorRes, boolean locked) {
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.iconRes = iconRes;
        this.lightColorRes = lightColorRes;
        this.darkColorRes = darkColorRes;
        this.locked = locked;
    }

    public final int getTitleRes() {
        return titleRes;
    }

    public final int getSubtitleRes() {
        return subtitleRes;
    }

    public final int getIconRes() {
        return iconRes;
    }

    public final int getLightColorRes() {
        return lightColorRes;
    }

    public final int getDarkColorRes() {
        return darkColorRes;
    }

    public final boolean getLocked() {
        return locked;
    }
}
