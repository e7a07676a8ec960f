/*
 * Binds a layout whose only mapped view is a root FrameLayout and which has no variables, so the
 * binding cycle only tracks whether a rebind is pending. invalidateAll marks the binding dirty and
 * schedules a rebind. executeBindings clears that mark, and hasPendingBindings reports it.
 * setVariable and onFieldChange accept nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameBinding extends GameBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;

    public FrameBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a one-slot array from the root, and the private constructor reads the
        // FrameLayout from slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FrameBinding(DataBindingComponent bindingComponent, View root, Object[] array) {
        super(bindingComponent, root, 0);
        mboundView0 = (FrameLayout)array[0];
        // The tag marked this view for mapBindings, and it is cleared once the view has been
        // captured.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 is the only value ever stored here, and any nonzero value counts as pending.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
