/*
 * Lists every HomeCategory constant, in declaration order, as a card with a title, subtitle, icon,
 * gradient background and lock marker. Taps go through notifyCategoryClicked, which forwards them
 * to the CategoryClickListener given at construction. The lock is checked when the tap happens,
 * not when the card is bound.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.animation.UiHelper;

import com.privivia.braintrainingapp23.models.HomeCategory;

import java.util.Arrays;
import java.util.List;

import app.binding.ItemHomeCategoryBinding;

public final class HomeCategoryAdapter extends RecyclerView.Adapter<HomeCategoryAdapter.HomeCategoryViewHolder> {
    private final CategoryClickListener categoryClickListener;
    private List<? extends HomeCategory> categories;

    // Locked categories ignore clicks.
    private static final void notifyCategoryClicked(HomeCategory category, HomeCategoryAdapter adapter, View view) {
        if (category.getLocked()) {
            return;
        }
        adapter.categoryClickListener.onCategoryClicked(category);
    }

    public final class HomeCategoryViewHolder extends RecyclerView.ViewHolder {
        private final ItemHomeCategoryBinding binding;

        public HomeCategoryViewHolder(ItemHomeCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ItemHomeCategoryBinding getBinding() {
            return this.binding;
        }
    }

    public HomeCategoryAdapter(CategoryClickListener categoryClickListener) {
        this.categoryClickListener = categoryClickListener;
        // Arrays.asList gives a fixed-size list over the array that values() returns, so the card
        // count equals the number of enum constants.
        this.categories = Arrays.asList(HomeCategory.values());
    }

    @Override
    public HomeCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only so the layout params resolve; RecyclerView attaches the view
        // itself.
        return new HomeCategoryViewHolder(ItemHomeCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public void onBindViewHolder(HomeCategoryViewHolder holder, int position) {
        // This is final so the click listener below can capture this position's category.
        final HomeCategory homeCategory = this.categories.get(position);
        Context context = holder.getBinding().getRoot().getContext();
        holder.getBinding().title.setText(context.getString(homeCategory.getTitleRes()));
        holder.getBinding().subtitle.setText(context.getString(homeCategory.getSubtitleRes()));
        holder.getBinding().icon.setImageResource(homeCategory.getIconRes());
        // The gradient goes on the background image view rather than the root, with the same 14.0f
        // argument that GameAdapter's buttons use.
        holder.getBinding().background.setImageDrawable(UiHelper.INSTANCE.createGradientDrawable(context, homeCategory.getLightColorRes(), homeCategory.getDarkColorRes(), 14.0f));
        // Both states are set because holders are recycled.
        holder.getBinding().lock.setVisibility(homeCategory.getLocked() ? View.VISIBLE : View.GONE);
        // The listener is set on every bind, so a recycled card never reports the category it
        // showed before.
        holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                HomeCategoryAdapter.notifyCategoryClicked(homeCategory, HomeCategoryAdapter.this, view);
            }
        });
    }
}
