/*
 * Maps the four view slots of fragment_onboarding_page and links the included button binding to
 * its own rebind cycle. The constructor fills the fields, registers the include and calls
 * invalidateAll, which marks bit 0x2 and invalidates the button too. executeBindings then sets the
 * button label when that bit is present, and always runs the button's own bindings. No variables
 * or fields are observed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privivia.braintrainingapp23.R;

/**
 * Page binding that owns the included button_small. On a full rebind it labels the button with the
 * next string.
 */
public class OnboardingPageBinding extends FragmentOnboardingPageBinding  {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Slot 0 is the root, which contains the button_small include bound into slot 1. image and
        // text are found by id into slots 2 and 3, giving four slots in all.
        includes = new IncludedLayouts(4);
        includes.setIncludes(0, new String[] {"button_small"}, new int[] {1}, new int[] {R.layout.button_small});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.image, 2);
        viewsWithIds.put(R.id.text, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout root;

    public OnboardingPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private OnboardingPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (ButtonSmallBinding) bindings[1]
            , (TextView) bindings[3]
            );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Done after the super call has stored buttonSmall, and before invalidateAll forwards to
        // it.
        setContainedBinding(this.buttonSmall);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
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
        // The page counts as pending while the button still has bindings to run.
        if (this.buttonSmall.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared together under the lock, so a concurrent invalidate is seen by the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The text is reset only on a full rebind, not on every pass.
        if ((dirtyFlags & 0x2L) != 0) {
            this.buttonSmall.setText(getRoot().getResources().getString(R.string.next));
        }
        // Runs even when no flag is set here, so pending changes in the button are still applied.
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
