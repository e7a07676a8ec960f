/*
 * Binds the game_mixed_currents layout to a game status and a progress count and drives two
 * included button_small bindings. Setters mark bits in mDirtyFlags and request a rebind.
 * executeBindings snapshots the bits and derives the tutorial text and visibility; only on a full
 * invalidate does it set fixed text and backgrounds on the two buttons, and then it runs the
 * buttons' own pending bindings. invalidateAll and hasPendingBindings also reach into both
 * buttons, so a refresh or a pending check covers the whole tree.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.privivia.braintrainingapp23.R;
import com.privivia.braintrainingapp23.models.GameStatus;

public class GameMixedCurrentsBindingImpl extends MixedCurrentsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Eight slots: 0 is the root and 1 the tutorial description; 2 is the linear layout whose two
    // included button_small layouts fill slots 3 and 4; 5 to 7 are views found only by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(2, new String[]{"button_small", "button_small"},
        new int[]{3, 4},
        new int[]{R.layout.button_small, R.layout.button_small});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView2, 5);
    sViewsWithIds.put(R.id.aquarium, 6);
    sViewsWithIds.put(R.id.tutorial_layout, 7);
  }
  // views
  private final ConstraintLayout mboundView0;

  public GameMixedCurrentsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private GameMixedCurrentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4 becomes movingButton and slot 3 pointingButton, following the parameter order of the
    // base constructor rather than slot order.
    super(bindingComponent, root, 2
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[2]
        , (ButtonSmallBinding) bindings[4]
        , (ButtonSmallBinding) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.TextView) bindings[1]
        );
    this.linearLayout.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.movingButton);
    setContainedBinding(this.pointingButton);
    this.tutorialDescription.setTag(null);
    setRootTag(root);
    // invalidateAll() replaces the all-ones initial flags with 0x10 (invalidate all), so the first
    // pass writes every bound view.
    invalidateAll();
  }
  // Applies the changes marked in the dirty flags to the views.
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the bits under the lock leaves any setter call made during the pass
    // pending for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.privivia.braintrainingapp23.models.GameStatus statusJavaLangObjectNull = mStatus;
    java.lang.String tutorialDescriptionAndroidStringTutorialPinkFishTextTutorialDescriptionAndroidStringTutorialGreenFishText = null;
    int statusTutorialViewGONEViewVISIBLE = 0;
    int progress = mProgress;
    boolean statusTutorial = false;
    boolean progressLessThanInt5 = false;

    // 0x14 is status plus invalidate-all. A null status compares unequal to TUTORIAL, so the
    // description is hidden with GONE, as it is for every status other than TUTORIAL.
    if ((dirtyFlags & 0x14L) != 0) {
      // read status == tutorial
      statusTutorial = (statusJavaLangObjectNull) == (GameStatus.TUTORIAL);
      if((dirtyFlags & 0x14L) != 0) {
        if(statusTutorial) {
            dirtyFlags |= 0x100L;
        }
        else {
            dirtyFlags |= 0x80L;
        }
      }
      // read status == tutorial ? View.VISIBLE : View.GONE
      statusTutorialViewGONEViewVISIBLE = ((statusTutorial) ? (View.VISIBLE) : (View.GONE));
    }
    // 0x18 is progress plus invalidate-all. Any progress below 5, negative values included, picks
    // the green fish text, and 5 or more picks the pink one. For example, setProgress(5) sets only
    // 0x8, which matches here and at the text write but not at the visibility or button checks.
    if ((dirtyFlags & 0x18L) != 0) {
      // read progress < 5
      progressLessThanInt5 = (progress) < (5);
      if((dirtyFlags & 0x18L) != 0) {
        if(progressLessThanInt5) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
      }


      // read progress < 5 ? @string/tutorial_green_fish_text : @string/tutorial_pink_fish_text
      tutorialDescriptionAndroidStringTutorialPinkFishTextTutorialDescriptionAndroidStringTutorialGreenFishText = progressLessThanInt5 ? this.tutorialDescription.getResources().getString(R.string.tutorial_green_fish_text) : this.tutorialDescription.getResources().getString(R.string.tutorial_pink_fish_text);
    }
    // The button attributes are constants, so they are written only on a full invalidate. They go
    // through each button's setters, which mark that button dirty.
    if ((dirtyFlags & 0x10L) != 0) {

        this.movingButton.setAllCaps(true);
        this.movingButton.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.bt_mc_bg_moving_active));
        this.movingButton.setText(getRoot().getResources().getString(R.string.moving));
        this.pointingButton.setAllCaps(true);
        this.pointingButton.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.bt_mc_bg_pointing_active));
        this.pointingButton.setText(getRoot().getResources().getString(R.string.pointing));
    }
    if ((dirtyFlags & 0x18L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tutorialDescription, tutorialDescriptionAndroidStringTutorialPinkFishTextTutorialDescriptionAndroidStringTutorialGreenFishText);
    }
    if ((dirtyFlags & 0x14L) != 0) {

        this.tutorialDescription.setVisibility(statusTutorialViewGONEViewVISIBLE);
    }
    // Running the children last applies the values just set on the buttons within this same pass,
    // instead of waiting for each button's own rebind.
    executeBindingsOn(pointingButton);
    executeBindingsOn(movingButton);
  }


  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A pending change in either included button also counts, because executeBindings here flushes
    // both of them.
    if (pointingButton.hasPendingBindings()) {
        return true;
    }
    if (movingButton.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    // Invalidating the children as well makes a full refresh reach the button views, not only this
    // layout's own views.
    pointingButton.invalidateAll();
    movingButton.invalidateAll();
    requestRebind();
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 2 (0x4L): status
        flag 3 (0x8L): progress
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): progress < 5 is false
        flag 6 (0x40L): progress < 5 is true
        flag 7 (0x80L): status == tutorial is false
        flag 8 (0x100L): status == tutorial is true
    flag mapping end*/
  @Override
  public void setStatus(GameStatus Status) {
    this.mStatus = Status;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  @Override
  public void setProgress(int Progress) {
    this.mProgress = Progress;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Id 7 routes to setStatus and 13 to setProgress, matching the ids those setters notify; a
    // value passed for 13 is unboxed from Integer. Any other id returns false.
    if (variableId == 7) {
      setStatus((GameStatus) variable);
    } else if (variableId == 13) {
      setProgress((Integer) variable);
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
