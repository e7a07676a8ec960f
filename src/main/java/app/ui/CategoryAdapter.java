/*
 * A RecyclerView adapter with one row per game category. Each row shows the category name in its
 * title colour and a nested list of that category's games. The category list is read in the
 * constructor. On each bind the row gets a new GameAdapter that shares this adapter's
 * GameClickListener, so game taps from every row reach the same listener.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.privivia.braintrainingapp23.models.GameCategory;

import java.util.List;

import app.binding.ItemGameCategoryBinding;

public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    private List<? extends GameCategory> categories;
    private final GameClickListener gameClickListener;

    public CategoryAdapter(GameClickListener gameClickListener) {
        this.gameClickListener = gameClickListener;
        this.categories = GameCategory.Companion.getCategories();
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        private final ItemGameCategoryBinding binding;

        public CategoryViewHolder(ItemGameCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ItemGameCategoryBinding getBinding() {
            return this.binding;
        }
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        Context context = holder.getBinding().getRoot().getContext();
        GameCategory gameCategory = this.categories.get(position);
        holder.getBinding().name.setText(context.getString(gameCategory.getNameRes()));
        // Passing null as the theme resolves the colour resource without applying theme
        // attributes.
        holder.getBinding().name.setTextColor(ResourcesCompat.getColor(context.getResources(), gameCategory.getTitleColorRes(), null));
        // Mask 2 turns the null todaysGame into false, so the nested buttons use the normal
        // category style. A new adapter is built on every bind, so a recycled row always lists the
        // games of its current category.
        holder.getBinding().games.setAdapter(new GameAdapter(this.gameClickListener, null, gameCategory, 2, null));
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches item views itself. The parent is
        // still passed so the root's layout params are resolved.
        return new CategoryViewHolder(ItemGameCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
}
