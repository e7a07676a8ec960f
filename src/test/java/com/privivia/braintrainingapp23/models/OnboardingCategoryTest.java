/*
 * Checks the companion's choice of the best-scored category and the list of the others, using
 * scores held on the enum constants; reset zeroes them after each test so that none carries into
 * the next.
 */
package com.privivia.braintrainingapp23.models;

import static com.privivia.braintrainingapp23.models.OnboardingCategory.*;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import org.junit.After;
import org.junit.Test;

public class OnboardingCategoryTest {
    @After
    public void reset() {
        for (OnboardingCategory c : values()) c.setScore(0);
    }

    @Test
    public void bestIsTheHighestAndTheEarliestOnATie() {
        // With all scores at 0, REACTION_TIME wins as the earliest; of the two tied at 300,
        // VERBAL_PROFICIENCY comes first, and 301 beats both.
        assertEquals(REACTION_TIME, Companion.getBestScoredCategory());
        MENTAL_RECALL.setScore(300);
        VERBAL_PROFICIENCY.setScore(300);
        FOCUS_ENDURANCE.setScore(299);
        assertEquals(VERBAL_PROFICIENCY, Companion.getBestScoredCategory());
        assertEquals(300, Companion.getBestScore());
        ADAPTIVE_INTELLIGENCE.setScore(301);
        assertEquals(ADAPTIVE_INTELLIGENCE, Companion.getBestScoredCategory());
    }

    @Test
    public void othersAreAllButTheBestInOrder() {
        MENTAL_RECALL.setScore(300);
        VERBAL_PROFICIENCY.setScore(300);
        // The others keep declaration order and leave out only the best.
        assertEquals(Arrays.asList(REACTION_TIME, NUMERICAL_ABILITY, MENTAL_RECALL, STRATEGIC_THINKING,
                FOCUS_ENDURANCE, ADAPTIVE_INTELLIGENCE), Companion.getCategoriesExceptMaxScored());
    }
}
