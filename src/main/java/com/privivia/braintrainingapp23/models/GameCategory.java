/*
 * Lists the game categories, each with a name string and three colour resources. Its companion
 * returns all of them in declaration order for the games tab. The constant names must also match
 * HomeCategory's, because Game's companion converts between the two by name.
 */
package com.privivia.braintrainingapp23.models;

import com.privivia.braintrainingapp23.R;

import java.util.Arrays;
import java.util.List;

/**
 * The groups the games tab lists, each with its title colour and the two colours of its gradient.
 */
public enum GameCategory {
    /**
     * For every constant, titleColorRes and darkColorRes are the same colour, so changing only one
     * makes the title differ from the gradient's dark end.
     */
    MEMORY(R.string.category_memory, R.color.memory_dark, R.color.memory_light, R.color.memory_dark),
    ATTENTION(R.string.category_attention, R.color.attention_dark, R.color.attention_light, R.color.attention_dark),
    MATH(R.string.category_math, R.color.math_dark, R.color.math_light, R.color.math_dark),
    LANGUAGE(R.string.category_language, R.color.language_dark, R.color.language_light, R.color.language_dark);

    public static final Companion Companion = new Companion();
    private final int nameRes;
    private final int titleColorRes;
    private final int lightColorRes;
    private final int darkColorRes;

    GameCategory(int nameRes, int titleColorRes, int lightColorRes, int darkColorRes) {
        this.nameRes = nameRes;
        this.titleColorRes = titleColorRes;
        this.lightColorRes = lightColorRes;
        this.darkColorRes = darkColorRes;
    }

    public final int getNameRes() {
        return nameRes;
    }

    public final int getTitleColorRes() {
        return titleColorRes;
    }

    public final int getLightColorRes() {
        return lightColorRes;
    }

    public final int getDarkColorRes() {
        return darkColorRes;
    }

    public static final class Companion {
        private Companion() {
        }

        public final List<GameCategory> getCategories() {
            // values() returns a fresh array on each call, so the fixed-size list cannot change
            // the enum.
            return Arrays.asList(values());
        }
    }
}
