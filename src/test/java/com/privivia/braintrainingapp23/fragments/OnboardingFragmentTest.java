/*
 * Runs the onboarding screen of HomeActivity under Robolectric: its pager pages, the timed quiz
 * that sets the category scores, the results view and the step to the dashboard. start resets
 * every category score, which the enum keeps between tests, builds the activity and calls shown.
 * shown looks up the activity, idles 500 ms and takes the onboarding fragment's binding; after a
 * recreate it must be called again to pick up the new activity and binding. next clicks the
 * current page's button, and answer picks an option and waits out its animation.
 */
package com.privivia.braintrainingapp23.fragments;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.fragment.NavHostFragment;
import app.binding.FragmentOnboardingBinding;
import app.binding.FragmentOnboardingPageBinding;
import app.binding.ItemStatisticBinding;
import app.ui.animation.GameStats;
import com.airbnb.lottie.LottieAnimationView;
import com.privivia.braintrainingapp23.HomeHost;
import com.privivia.braintrainingapp23.R;
import com.privivia.braintrainingapp23.activities.HomeActivity;
import com.privivia.braintrainingapp23.models.OnboardingCategory;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OnboardingFragmentTest {
    private ActivityController<HomeActivity> controller;
    private HomeActivity activity;
    private FragmentOnboardingBinding b;

    private void start() {
        // Scores are held on the enum constants, so they are zeroed before each run to keep tests
        // apart.
        for (OnboardingCategory c : OnboardingCategory.values()) c.setScore(0);
        HomeHost.bindPlayerService();
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        shown();
    }

    private void shown() {
        activity = controller.get();
        HomeHost.show(activity);
        idle(500);
        // The nav host's first child fragment is taken as the onboarding fragment, since
        // onboarding is the start screen.
        b = DataBindingUtil.getBinding(host().getChildFragmentManager().getFragments().get(0).requireView());
    }

    private NavHostFragment host() {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    private static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void next() {
        FragmentOnboardingPageBinding page = DataBindingUtil.getBinding(activity.getSupportFragmentManager()
                .findFragmentByTag("f" + b.viewPager.getCurrentItem()).requireView());
        page.buttonSmall.getRoot().performClick();
        idle(1000);
    }

    /** Answers after waitMs, then lets the correct/wrong animation run to its end. */
    private void answer(boolean right, long waitMs) {
        idle(waitMs);
        // Each option's text is compared with the word's correct option: a right answer clicks the
        // match, a wrong answer clicks the first option that does not match.
        String correct = b.scQuestion.getWord().getCorrectOption();
        for (TextView o : new TextView[] {b.scQuestion.firstOption, b.scQuestion.secondOption,
                b.scQuestion.thirdOption, b.scQuestion.fourthOption}) {
            if (o.getText().toString().equals(correct) == right) {
                o.performClick();
                break;
            }
        }
        LottieAnimationView lottie = right ? b.lotties.correct : b.lotties.wrong;
        // Polls in 10 ms steps, up to 1 s, for the matching animation to start, then runs it to
        // its end plus 100 ms, after which it must be hidden.
        for (int i = 0; i < 100 && !lottie.isAnimating(); i++) idle(10);
        assertTrue(lottie.isAnimating());
        idle(lottie.getDuration() + 100);
        assertEquals(View.GONE, lottie.getVisibility());
    }

    private static void assertNear(int expected, OnboardingCategory c) {
        // Allows 3 points either way, because the scores depend on countdown ticks that can shift
        // by a few steps.
        assertTrue(c + " " + c.getScore(), Math.abs(c.getScore() - expected) <= 3);
    }

    @Test
    public void pagesAndQuizLeadToResultsAndDashboard() {
        start();
        // Pages 0 to 3 each advance by one; on the fifth page, index 4, next hands over to the
        // quiz instead.
        for (int i = 0; i < 4; i++) {
            assertEquals(i, b.viewPager.getCurrentItem());
            next();
        }
        assertEquals(4, b.viewPager.getCurrentItem());
        next();
        assertEquals(View.GONE, b.viewPager.getVisibility());
        assertEquals(View.VISIBLE, b.optionsContainer.getVisibility());

        // The countdown loses 1 from 250 every 20 ms; the first one runs 2 s (the last page's
        // 1 s plus the wait), the others some 3 ticks past the wait.
        answer(true, 1000);
        answer(false, 1000);
        answer(false, 2000);
        answer(false, 0);
        answer(true, 4000);
        answer(true, 200);
        answer(false, 1000);
        assertNear(400, OnboardingCategory.ADAPTIVE_INTELLIGENCE);
        assertNear(197, OnboardingCategory.FOCUS_ENDURANCE);
        assertNear(147, OnboardingCategory.STRATEGIC_THINKING);
        assertNear(247, OnboardingCategory.MENTAL_RECALL);
        assertNear(297, OnboardingCategory.VERBAL_PROFICIENCY);
        assertNear(487, OnboardingCategory.NUMERICAL_ABILITY);
        assertNear(197, OnboardingCategory.REACTION_TIME);

        assertEquals(View.VISIBLE, b.buttonContainer.getVisibility());
        assertEquals(View.GONE, b.optionsContainer.getVisibility());
        // NUMERICAL_ABILITY, the highest at about 487, is shown as the best, with its bar out of
        // 500.
        assertEquals(activity.getString(R.string.numerical_ability), b.bestCategory.getText().toString());
        assertEquals(OnboardingCategory.NUMERICAL_ABILITY.getScore(), b.bestScore.getProgress());
        assertEquals(500, b.bestScore.getMax());
        // The list holds the six other categories; its first row is REACTION_TIME, with the score
        // shown as text and as bar progress.
        assertEquals(6, b.categoryStats.getAdapter().getItemCount());
        ItemStatisticBinding row = ItemStatisticBinding.bind(
                b.categoryStats.findViewHolderForAdapterPosition(0).itemView);
        int reaction = OnboardingCategory.REACTION_TIME.getScore();
        assertEquals(activity.getString(R.string.reaction_time), row.name.getText().toString());
        assertEquals(String.valueOf(reaction), row.score.getText().toString());
        assertEquals(reaction, row.scoreBar.getProgress());
        // Finishing the quiz marks onboarding as completed in GameStats.
        assertTrue(new GameStats(activity).isOnboardingCompleted());

        // The results screen's button goes on to the dashboard.
        b.buttonSmall.getRoot().performClick();
        idle(500);
        assertEquals(R.id.dashboardFragment, host().getNavController().getCurrentDestination().getId());
    }

    @Test
    public void completedOnboardingSkipsToDashboardFromSecondToLastPage() {
        // Onboarding is marked completed before the activity starts, so the pages offer the early
        // exit.
        new GameStats(RuntimeEnvironment.getApplication()).completeOnboarding();
        start();
        next();
        // A rotation re-creates the activity and its pages on the page shown, and they go on.
        controller.recreate();
        shown();
        assertEquals(1, b.viewPager.getCurrentItem());
        for (int i = 0; i < 2; i++) next();
        // Two more steps reach page 3, still on onboarding; the next click from there goes
        // straight to the dashboard.
        assertEquals(R.id.onboardingFragment, host().getNavController().getCurrentDestination().getId());
        next();
        assertEquals(R.id.dashboardFragment, host().getNavController().getCurrentDestination().getId());
    }
}
