/*
 * Fills a RecyclerView with statistic rows. The constructor fetches the category list from
 * OnboardingCategory's companion. getItemCount and onBindViewHolder then both index that same list
 * reference. onCreateViewHolder inflates each row with the adapter's context and wraps its binding
 * in a holder, which onBindViewHolder reads to set the three views.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemStatisticBinding;

import com.privivia.braintrainingapp23.models.OnboardingCategory;

import java.util.List;

/**
 * One row per onboarding category except the best one: its name, its score as text and as the
 * bar's progress. The categories are read once, when the adapter is made.
 */
public final class CategoryStatsAdapter extends RecyclerView.Adapter<CategoryStatsAdapter.CategoryStatsViewHolder> {
    private final Context context;
    /**
     * Fixed at construction, so a row's position maps to the same category for the adapter's whole
     * life.
     */
    private final List<OnboardingCategory> categories;

    public CategoryStatsAdapter(Context context) {
        this.context = context;
        this.categories = OnboardingCategory.Companion.getCategoriesExceptMaxScored();
    }

    public final class CategoryStatsViewHolder extends RecyclerView.ViewHolder {
        private final ItemStatisticBinding binding;

        public CategoryStatsViewHolder(ItemStatisticBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ItemStatisticBinding getBinding() {
            return this.binding;
        }
    }

    @Override
    public CategoryStatsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        return new CategoryStatsViewHolder(ItemStatisticBinding.inflate(LayoutInflater.from(this.context), parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryStatsViewHolder holder, int position) {
        OnboardingCategory category = this.categories.get(position);
        holder.getBinding().name.setText(this.context.getString(category.getNameRes()));
        holder.getBinding().score.setText(String.valueOf(category.getScore()));
        // The raw score becomes the bar's progress, so how full the bar looks depends on the bar's
        // own maximum.
        holder.getBinding().scoreBar.setProgress(category.getScore());
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }
}
