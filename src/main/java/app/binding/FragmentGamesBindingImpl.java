/*
 * Builds the games-screen binding and, on each full invalidation, fills the included small button
 * with the start_now string and the bt_ic_lock_open drawable. Besides the two lists passed to the
 * base type, it keeps the root ScrollView, the inner LinearLayout and the included button binding.
 * invalidateAll and hasPendingBindings cover both this binding and the included button, and
 * executeBindings flushes the button after setting it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.privivia.braintrainingapp23.R;

import androidx.appcompat.content.res.AppCompatResources;

public class FragmentGamesBindingImpl extends FragmentGamesBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: the button_small layout included inside slot 1, the LinearLayout, lands in
        // slot 2; ids fill slots 3 and 4, and slot 0 is the root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"button_small"},
            new int[] {2},
            new int[] {R.layout.button_small});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.today_games, 3);
        sViewsWithIds.put(R.id.game_categories, 4);
    }

    private long mDirtyFlags = -1L;
    private final android.widget.ScrollView scrollView;
    private final android.widget.LinearLayout contentLayout;
    private final app.binding.ButtonSmallBinding playNow;

    public FragmentGamesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentGamesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (game_categories) comes first because the base constructor takes gameCategories
        // before todayGames.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.playNow = (app.binding.ButtonSmallBinding) bindings[2];
        // The included button is attached as a contained binding instead of having a tag cleared.
        setContainedBinding(this.playNow);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag any method here sets, so the button's text and icon are
                // applied only after an invalidateAll, and the first one comes from the
                // constructor.
                mDirtyFlags = 0x1L;
        }
        playNow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (playNow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both resources are resolved through the root view's context, so they follow that
        // context's configuration.
        if ((dirtyFlags & 0x1L) != 0) {
            this.playNow.setText(getRoot().getResources().getString(R.string.start_now));
            this.playNow.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.bt_ic_lock_open));
        }
        // Runs the included button's pending bindings in the same pass as this one.
        ViewDataBinding.executeBindingsOn(playNow);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
