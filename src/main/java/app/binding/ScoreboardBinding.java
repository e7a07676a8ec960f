/*
 * Binds the scoreboard layout and shows the count variable as text in countText. setCount, or
 * setVariable with id 4, stores the value, marks bit 0x1 and requests a rebind. invalidateAll
 * marks bit 0x2, and executeBindings writes the text when either bit is set.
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

public class ScoreboardBinding extends ScoreboardBaseBinding  {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // countText is not listed by id. It fills slot 1 and is untagged in the constructor, and
        // with the root in slot 0 four slots are mapped.
        viewsWithIds.put(R.id.pause, 2);
        viewsWithIds.put(R.id.time, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout root;

    public ScoreboardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private ScoreboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public void setCount(int count) {
        this.count = count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces property 4, the same id that setVariable accepts, to any registered listeners.
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setCount(12) the flags hold 0x1, the mask 0x3 matches, and countText
        // shows "12".
        int count = this.count;
        java.lang.String countIntString = null;

        if ((dirtyFlags & 0x3L) != 0) {
                countIntString = String.valueOf(count);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, countIntString);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 4) {
            // The Integer is unboxed, so a null value throws NullPointerException. Other ids
            // return false with nothing stored.
            setCount((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
