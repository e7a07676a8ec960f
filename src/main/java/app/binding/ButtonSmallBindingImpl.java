/*
 * Keeps a single AppCompatButton in step with four variables. Each setter stores its value, sets
 * that variable's bit in mDirtyFlags under the instance lock, notifies the property id and
 * requests a rebind. executeBindings later takes and clears the bits and writes only the
 * attributes whose bit, or the invalidate-all bit, is set.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.privivia.braintrainingapp23.R;

public class ButtonSmallBindingImpl extends ButtonSmallBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  private final AppCompatButton mboundView0;

  public ButtonSmallBindingImpl(DataBindingComponent bindingComponent, View root) {
    // One slot is requested; it holds the root button, since sIncludes and sViewsWithIds are both
    // null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ButtonSmallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means no observable objects are tracked, which matches onFieldChange
    // always returning false.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (AppCompatButton) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  // Applies the changes marked in the dirty flags to the button.
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the bits under the lock means a setter that runs during this pass marks
    // its bit for the next pass instead of having it lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.graphics.drawable.Drawable background = mBackground;
    android.graphics.drawable.Drawable icon = mIcon;
    boolean allCaps = mAllCaps;
    java.lang.String text = mText;
    android.graphics.drawable.Drawable backgroundAndroidDrawableBtStartNowBgBackground = null;
    boolean backgroundNull = false;

    // 0x11 is background plus invalidate-all, so a fresh invalidate (0x10) also recomputes the
    // background. A null background falls back to the bt_start_now_bg drawable.
    if ((dirtyFlags & 0x11L) != 0) {
      // read background == null
      backgroundNull = (background) == (null);
      if((dirtyFlags & 0x11L) != 0) {
        if(backgroundNull) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
      }


      // read background == null ? @drawable/bt_start_now_bg : background
      backgroundAndroidDrawableBtStartNowBgBackground = backgroundNull ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.bt_start_now_bg) : background;
    }
    // 0x18 is text plus invalidate-all. For example, setText alone leaves dirtyFlags at 0x8, which
    // matches here and at no other check, so only the text is rewritten.
    if ((dirtyFlags & 0x18L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, text);
    }
    if ((dirtyFlags & 0x11L) != 0) {

        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, backgroundAndroidDrawableBtStartNowBgBackground);
    }
    if ((dirtyFlags & 0x12L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView0, icon);
    }
    if ((dirtyFlags & 0x14L) != 0) {

        // The allCaps value is written only when the build SDK is Ice Cream Sandwich or later;
        // below that, the call is skipped.
        if (ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            this.mboundView0.setAllCaps(allCaps);
        }
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Only this button's own bits are checked; this binding holds no child bindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing replaces every pending bit, including the all-ones start
        // value, with the single invalidate-all bit. Each mask in executeBindings includes that
        // bit, so every attribute is rewritten.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): background
        flag 1 (0x2L): icon
        flag 2 (0x4L): allCaps
        flag 3 (0x8L): text
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): background == null is false
        flag 6 (0x40L): background == null is true
    flag mapping end*/
  @Override
  public void setAllCaps(boolean allCaps) {
    this.mAllCaps = allCaps;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setBackground(Drawable Background) {
    this.mBackground = Background;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public void setText(String Text) {
    this.mText = Text;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Override
  public void setIcon(Drawable Icon) {
    this.mIcon = Icon;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Routes variable ids 1, 2, 3 and 5 to the matching setter, the same ids each setter passes to
    // notifyPropertyChanged. Any other id returns false, which tells the caller the variable does
    // not belong to this layout.
    if (variableId == 1) {
      setAllCaps((Boolean) variable);
    } else if (variableId == 2) {
      setBackground((Drawable) variable);
    } else if (variableId == 3) {
      setText((String) variable);
    } else if (variableId == 5) {
      setIcon((Drawable) variable);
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
