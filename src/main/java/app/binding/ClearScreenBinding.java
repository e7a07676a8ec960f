/*
 * Binds a layout whose root LinearLayout holds an ImageView and a TextView, and hands both views
 * to ImageTextBinding. It declares no variables and watches no fields, so setVariable and
 * onFieldChange both return false, and executeBindings only clears the dirty flag. The constructor
 * maps the views into a three-slot array, passes them to the superclass, then calls invalidateAll
 * so that a first bind is scheduled.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privivia.braintrainingapp23.R;

public class ClearScreenBinding extends ImageTextBinding  {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // These slot indexes decide which array entry each view lands in. Slot 0 is the root, so
        // together they need a mapBindings size of 3.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.screen, 1);
        viewsWithIds.put(R.id.clear, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ClearScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private ClearScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the root carried for mapping; setRootTag then stores this binding on the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // With no bound expressions, bit 1 only marks a bind as pending, which keeps
        // hasPendingBindings true until executeBindings runs.
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
