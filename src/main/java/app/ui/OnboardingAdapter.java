/*
 * A ViewPager2 adapter with one OnboardingFragment page per OnboardingPage constant; a page's
 * position is the constant's index in values(). Every page gets the same OnNextClickListener. New
 * pages receive it through the constructor in createFragment. Pages that the fragment manager
 * restores receive it through the transaction callback.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.screen.OnboardingFragment;

import com.privivia.braintrainingapp23.models.OnboardingPage;

public final class OnboardingAdapter extends FragmentStateAdapter {
    private final OnboardingFragment.OnNextClickListener nextClickListener;

    public OnboardingAdapter(FragmentActivity fragmentActivity, OnboardingFragment.OnNextClickListener nextClickListener) {
        super(fragmentActivity);
        this.nextClickListener = nextClickListener;
        // Pages that the fragment manager re-created after a rotation or a process restore are
        // handed back without createFragment, so they take the listener here before they show.
        registerFragmentTransactionCallback(new FragmentTransactionCallback() {
            @Override
            public OnPostEventListener onFragmentMaxLifecyclePreUpdated(Fragment fragment, Lifecycle.State maxLifecycleState) {
                ((OnboardingFragment) fragment).setNextClickListener(nextClickListener);
                // Returning the base result keeps the default post-event behaviour.
                return super.onFragmentMaxLifecyclePreUpdated(fragment, maxLifecycleState);
            }
        });
    }

    @Override
    public OnboardingFragment createFragment(int position) {
        // ViewPager2 only asks for positions below getItemCount, which is this same array's
        // length, so the index stays in range.
        return new OnboardingFragment(OnboardingPage.values()[position], this.nextClickListener);
    }

    @Override
    public int getItemCount() {
        return OnboardingPage.values().length;
    }
}
