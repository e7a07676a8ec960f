/*
 * Fills the statistics tab once its view exists. The top block shows the best score and the
 * best-scored category from OnboardingCategory's companion. The list below gets a
 * CategoryStatsAdapter, which fetches the remaining categories itself. The binding is inflated in
 * onCreateView and must exist before onViewCreated uses it.
 */
package app.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import adapters.CategoryStatsAdapter;
import app.binding.FragmentStatisticsBinding;

import com.privivia.braintrainingapp23.models.OnboardingCategory;

import kotlin.jvm.internal.Intrinsics;

/**
 * Statistics tab: the best onboarding category with its score and bar on top, the others below.
 */
public final class StatisticsFragment extends Fragment {
    private FragmentStatisticsBinding binding;

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = FragmentStatisticsBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Read once and used for both the text and the bar, so the two always show the same
        // number.
        int bestScore = OnboardingCategory.Companion.getBestScore();
        this.binding.name.setText(getString(OnboardingCategory.Companion.getBestScoredCategory().getNameRes()));
        this.binding.score.setText(String.valueOf(bestScore));
        this.binding.scoreBar.setProgress(bestScore);
        // requireContext throws when the fragment is not attached, which cannot happen while its
        // view is being created.
        this.binding.categoryStats.setAdapter(new CategoryStatsAdapter(requireContext()));
    }
}
