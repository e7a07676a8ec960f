/*
 * Binds the balloon item layout without any variables, so its dirty flag only tracks whether the
 * first pass has run. invalidateAll sets the single bit and requests a rebind. executeBindings
 * clears that bit and updates no view, and setVariable rejects every ID.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.privivia.braintrainingapp23.R;

public class ItemBalloonBlitzBalloonBindingImpl extends ItemBalloonBlitzBalloonBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // This item has no included layouts.
    sIncludes = null;
    // lottie and text are found by ID and placed in slots 1 and 2; slot 0 is the FrameLayout root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lottie, 1);
    sViewsWithIds.put(R.id.text, 2);
  }

  @NonNull
  private final FrameLayout rootLayout;

  /**
   * -1 marks all bits dirty until the constructor's call to invalidateAll() sets the flags to 0x1.
   */
  private long dirtyFlags = -1L;

  public ItemBalloonBlitzBalloonBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemBalloonBlitzBalloonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means the binding observes no fields.
    super(bindingComponent, root, 0
        , (LottieAnimationView) bindings[1]
        , (TextView) bindings[2]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction until the first executeBindings() runs, because only invalidateAll()
    // sets a bit.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Only clears the flag; no view is updated here, so the views keep whatever their layout or
    // callers give them.
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returning false tells the caller that no variable with that ID exists here.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
