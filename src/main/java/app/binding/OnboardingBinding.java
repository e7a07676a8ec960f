/*
 * Maps the twelve view slots of fragment_onboarding into the fields of FragmentOnboardingBinding
 * and ties the two included data bindings to its own rebind cycle. invalidateAll,
 * hasPendingBindings and executeBindings each handle this binding's flag and then forward to the
 * included bindings, so one pass here also runs theirs. No variables or observed fields are
 * declared, so setVariable and onFieldChange decline everything.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.privivia.braintrainingapp23.R;

/**
 * Fills the onboarding fields and owns the sc_question and button_small included bindings. On a
 * full rebind it resets the button to the start text.
 */
public class OnboardingBinding extends FragmentOnboardingBinding  {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Twelve slots cover the root, the two containers, the lotties view, the two includes and
        // six views found by id. The first setIncludes call means the sc_question include inside
        // slot 1, the options container, is bound into slot 4. The second puts button_small,
        // inside slot 2, into slot 5.
        includes = new IncludedLayouts(12);
        includes.setIncludes(1, new String[] {"sc_question"}, new int[] {4}, new int[] {R.layout.sc_question});
        includes.setIncludes(2, new String[] {"button_small"}, new int[] {5}, new int[] {R.layout.button_small});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.lotties, 3);
        viewsWithIds.put(R.id.imageView4, 6);
        viewsWithIds.put(R.id.imageView3, 7);
        viewsWithIds.put(R.id.viewPager, 8);
        viewsWithIds.put(R.id.best_category, 9);
        viewsWithIds.put(R.id.best_score, 10);
        viewsWithIds.put(R.id.category_stats, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout root;

    public OnboardingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }
    private OnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 holds a plain view, so it is wrapped with ResultLottieBinding.bind only when the
        // view was found; otherwise null is passed.
        super(bindingComponent, root, 2
            , (TextView) bindings[9]
            , (AppCompatSeekBar) bindings[10]
            , (RecyclerView) bindings[11]
            , (ImageView) bindings[7]
            , (ImageView) bindings[6]
            , bindings[3] != null ? ResultLottieBinding.bind((View) bindings[3]) : null
            , (SpellCheckItemBinding) bindings[4]
            , (LinearLayout) bindings[1]
            , (ButtonSmallBinding) bindings[5]
            , (LinearLayout) bindings[2]
            , (ViewPager2) bindings[8]
            );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Registers the included binding as contained by this one, before the constructor's
        // invalidateAll reaches it.
        setContainedBinding(this.scQuestion);
        this.optionsContainer.setTag(null);
        setContainedBinding(this.buttonSmall);
        this.buttonContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-rebind mark that executeBindings checks to reset the button
                // text.
                mDirtyFlags = 4L;
        }
        // The included bindings are invalidated too, so a full rebind redraws them as well as this
        // layout.
        this.scQuestion.invalidateAll();
        this.buttonSmall.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts here, since this binding's executeBindings is what
        // runs theirs.
        if (this.scQuestion.hasPendingBindings()) {
            return true;
        }
        if (this.buttonSmall.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a flag set after this point is kept for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind resets the button, so ordinary rebinds leave its text as other code
        // set it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.buttonSmall.setText(getRoot().getResources().getString(R.string.start));
        }
        // The included bindings run after their values are set above, so the new text takes effect
        // in the same pass.
        ViewDataBinding.executeBindingsOn(scQuestion);
        ViewDataBinding.executeBindingsOn(buttonSmall);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
