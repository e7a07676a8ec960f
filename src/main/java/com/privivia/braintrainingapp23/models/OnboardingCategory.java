/*
 * Defines seven onboarding skill categories, each holding a string resource id for its display
 * name and a mutable score that starts at 0. Scores live on the enum constants themselves, so
 * every setScore call changes shared, process-wide state that all later queries see. The companion
 * reads values() in declaration order to find the top category, its score, or all categories
 * except it.
 */
package com.privivia.braintrainingapp23.models;

import com.privivia.braintrainingapp23.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.ArraysKt;

public enum OnboardingCategory {
    REACTION_TIME(R.string.reaction_time, 0),
    NUMERICAL_ABILITY(R.string.numerical_ability, 0),
    VERBAL_PROFICIENCY(R.string.verbal_proficieny, 0),
    MENTAL_RECALL(R.string.mental_recall, 0),
    STRATEGIC_THINKING(R.string.strategic_thinking, 0),
    FOCUS_ENDURANCE(R.string.focus_endurance, 0),
    ADAPTIVE_INTELLIGENCE(R.string.adaptive_intelligence, 0);

    /**
     * Single companion instance, built through the marker constructor with null, that holds the
     * static-style queries.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Not final: a score is written through setScore and read by the companion's scans.
     */
    private int score;
    private final int nameRes;

    OnboardingCategory(int nameRes, int score) {
        this.nameRes = nameRes;
        this.score = score;
    }

    public final int getNameRes() {
        return nameRes;
    }

    public final int getScore() {
        return score;
    }

    public final void setScore(int score) {
        this.score = score;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Linear scan over the constants in declaration order. For example, if all scores are 0 it
         * returns REACTION_TIME, and if NUMERICAL_ABILITY and FOCUS_ENDURANCE both have 3, it
         * returns NUMERICAL_ABILITY.
         */
        public final OnboardingCategory getBestScoredCategory() {
            Iterable categories = ArraysKt.asList(values());
            Iterator iterator = categories.iterator();
            if (!iterator.hasNext()) {
                throw new NoSuchElementException();
            } else {
                Object maxElem = iterator.next();
                if (!iterator.hasNext()) {
                    return (OnboardingCategory) maxElem;
                } else {
                    int maxValue = ((OnboardingCategory) maxElem).getScore();
                    do {
                        Object e = iterator.next();
                        int candidateScore = ((OnboardingCategory) e).getScore();
                        // The strict comparison keeps the earlier constant on a tie.
                        if (maxValue < candidateScore) {
                            maxElem = e;
                            maxValue = candidateScore;
                        }
                    } while (iterator.hasNext());

                    return (OnboardingCategory) maxElem;
                }
            }
        }

        /**
         * Drops exactly one constant, the tie-winning best, so it returns six categories even when
         * other categories share the top score.
         */
        public final List<OnboardingCategory> getCategoriesExceptMaxScored() {
            Iterable categories = ArraysKt.asList(values());
            Collection result = new ArrayList();
            for (Object category : categories) {
                // The best category is recomputed for every element, so the scores must not change
                // while this loop runs.
                if (category != OnboardingCategory.Companion.getBestScoredCategory()) {
                    result.add(category);
                }
            }
            return (List) result;
        }

        /**
         * Uses the same scan and tie rule as getBestScoredCategory but returns the score itself,
         * for example 0 when nothing has been scored.
         */
        public final int getBestScore() {
            Iterable categories = ArraysKt.asList(values());
            Iterator iterator = categories.iterator();
            if (!iterator.hasNext()) {
                throw new NoSuchElementException();
            } else {
                Object maxElem = iterator.next();
                if (!iterator.hasNext()) {
                    return ((OnboardingCategory) maxElem).getScore();
                } else {
                    int maxValue = ((OnboardingCategory) maxElem).getScore();
                    do {
                        Object e = iterator.next();
                        int candidateScore = ((OnboardingCategory) e).getScore();
                        if (maxValue < candidateScore) {
                            maxElem = e;
                            maxValue = candidateScore;
                        }
                    } while (iterator.hasNext());

                    return ((OnboardingCategory) maxElem).getScore();
                }
            }
        }

        /**
         * Delegates to the private constructor; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }



}
