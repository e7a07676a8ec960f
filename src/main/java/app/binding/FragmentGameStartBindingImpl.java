/*
 * Builds the game-start binding from the views found by id under the root, and keeps the root
 * ConstraintLayout for itself. The layout has no binding expressions: executeBindings only clears
 * the dirty flags, setVariable accepts no variable, and onFieldChange never asks for a rebind.
 * Everything on screen therefore comes from the layout itself or from callers writing to the view
 * fields.
 */
package app.binding;

import android.view.View;

import com.privivia.braintrainingapp23.R;

public class FragmentGameStartBindingImpl extends FragmentGameStartBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; every view except the root is located through its id.
        sIncludes = null;
        // Ids map to slots 1 to 12 and slot 0 is the root, which gives the thirteen slots passed
        // to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.textView, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.linearLayout, 5);
        sViewsWithIds.put(R.id.category, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.subtitle, 8);
        sViewsWithIds.put(R.id.description, 9);
        sViewsWithIds.put(R.id.best_score, 10);
        sViewsWithIds.put(R.id.tutorial, 11);
        sViewsWithIds.put(R.id.play, 12);
    }

    /**
     * Starts with all bits set; invalidateAll in the constructor reduces it to 0x1.
     */
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentGameStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentGameStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, since the layout binds no variables. The slot order must match the
        // base constructor's parameters, so slot 2 becomes icon and slot 3 becomes title.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            );
        // The root is not a field of the base type, so it is kept here and its tag cleared.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // With no expressions the rebind only clears mDirtyFlags, but until that pass runs,
        // hasPendingBindings stays true.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, telling callers that this layout has no variable with that
        // id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
