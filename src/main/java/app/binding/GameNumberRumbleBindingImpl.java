/*
 * Derives the game_number_rumble screen from status and progress: whether the game is playing or
 * in the tutorial, which tutorial step text to show, and which of the equal button, click hand,
 * progress step and rocket row are visible. Setters mark status or progress bits and request a
 * rebind. executeBindings snapshots the bits, evaluates only the comparisons that the changed
 * inputs can affect, writes the views, then runs the included progress-step and button bindings.
 * invalidateAll and hasPendingBindings also cover those two included bindings.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.privivia.braintrainingapp23.R;
import com.privivia.braintrainingapp23.models.GameStatus;

public class GameNumberRumbleBindingImpl extends GameNumberRumbleBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // There are 12 slots. button_small is included in the root (slot 0) at slot 9, and
    // layout_progress_step is included in progressLayout (slot 1) at slot 8.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(0, new String[]{"button_small"},
        new int[]{9},
        new int[]{R.layout.button_small});
    sIncludes.setIncludes(1, new String[]{"layout_progress_step"},
        new int[]{8},
        new int[]{R.layout.layout_progress_step});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rocket_top, 6);
    sViewsWithIds.put(R.id.rocket_bottom, 7);
    sViewsWithIds.put(R.id.base_game_barrier, 10);
    sViewsWithIds.put(R.id.bottom_layout_barrier, 11);
  }
  // views
  private final ConstraintLayout mboundView0;

  public GameNumberRumbleBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private GameNumberRumbleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot layout: 1 progressLayout, 2 hintText, 3 rocketsLayout, 4 tutorialDescription, 5
    // equalClickHand, 8 progressStep, 9 buttonSmall, 10 and 11 barriers.
    super(bindingComponent, root, 2
        , (androidx.constraintlayout.widget.Barrier) bindings[10]
        , (androidx.constraintlayout.widget.Barrier) bindings[11]
        , (com.airbnb.lottie.LottieAnimationView) bindings[5]
        , (ButtonSmallBinding) bindings[9]
        , (android.widget.TextView) bindings[2]
        , (StepProgressBaseBinding) bindings[8]
        , bindings[7] != null ? TutorialBinding.bind((View) bindings[7]) : null
        , bindings[6] != null ? TutorialBinding.bind((View) bindings[6]) : null
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    // The rocket views are wrapped with TutorialBinding.bind, or left null when their slot is
    // empty. Unlike progressStep and buttonSmall, they are not registered as contained bindings,
    // so the invalidate, pending and execute cascades do not reach them.
    this.equalClickHand.setTag(null);
    setContainedBinding(this.buttonSmall);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.hintText.setTag(null);
    setContainedBinding(this.progressStep);
    this.rocketsLayout.setTag(null);
    this.progressLayout.setTag(null);
    this.tutorialDescription.setTag(null);
    setRootTag(root);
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
    int progress = mProgress;
    boolean statusPlaying = false;
    boolean statusTutorial = false;
    int statusPlayingViewVISIBLEViewGONE = 0;
    int statusPlayingViewGONEViewVISIBLE = 0;
    boolean progressEqualsInt1 = false;
    boolean progressEqualsInt2 = false;
    boolean progressLessThanInt4 = false;
    boolean progressEqualsInt3 = false;
    java.lang.String progressEqualsInt2AndroidStringNrTutorialDescription2AndroidStringNrTutorialDescription3 = null;
    java.lang.String progressBooleanTrueAndroidStringNrTutorialDescription1TutorialDescriptionAndroidStringNrTutorialDescription2AndroidStringNrTutorialDescription3 = null;
    int statusPlayingProgressLessThanInt4ViewVISIBLEViewINVISIBLE = 0;
    int statusTutorialProgressEqualsInt3ViewGONEViewVISIBLE = 0;
    Drawable statusTutorialProgressEqualsInt3NullBtNrBtnEqual = null;
    java.lang.String statusTutorialProgressEqualsInt3NextEqual = null;
    int statusPlayingProgressEqualsInt3ViewVISIBLEViewGONE = 0;
    int statusTutorialProgressEqualsInt2ViewVISIBLEViewGONE = 0;

    // 0x1c covers status, progress and invalidate-all. Each branch records bits in the local copy:
    // one pair for whether status is PLAYING and another for whether it is TUTORIAL. Later checks
    // test those bits to decide which progress comparisons are worth evaluating. A null status
    // matches neither value.
    if ((dirtyFlags & 0x1cL) != 0) {
      // read status == playing
      statusPlaying = (statusJavaLangObjectNull) == (GameStatus.PLAYING);
      // read status == tutorial
      statusTutorial = (statusJavaLangObjectNull) == (GameStatus.TUTORIAL);
      if((dirtyFlags & 0x1cL) != 0) {
        if(statusPlaying) {
            dirtyFlags |= 0x100L | 0x100000L;
        }
        else {
            dirtyFlags |= 0x80L | 0x80000L;
        }
      }
      if((dirtyFlags & 0x14L) != 0) {
        if(statusPlaying) {
            dirtyFlags |= 0x4000L | 0x4000000L;
        }
        else {
            dirtyFlags |= 0x2000L | 0x2000000L;
        }
      }
      if((dirtyFlags & 0x1cL) != 0) {
        if(statusTutorial) {
            dirtyFlags |= 0x10000L | 0x100000000L;
        }
        else {
            dirtyFlags |= 0x8000L | 0x80000000L;
        }
      }
      // Playing shows the hint and hides the tutorial description; every other status, null
      // included, does the opposite.
      if ((dirtyFlags & 0x14L) != 0) {
        // read status == playing ? View.VISIBLE : View.GONE
        statusPlayingViewVISIBLEViewGONE = ((statusPlaying) ? (View.VISIBLE) : (View.GONE));
        // read status == playing ? View.GONE : View.VISIBLE
        statusPlayingViewGONEViewVISIBLE = ((statusPlaying) ? (View.GONE) : (View.VISIBLE));
      }
    }
    // progress == 1 selects the first description; the not-1 bit, 0x8000000, is what later allows
    // the description for 2 or 3 to be looked up.
    if ((dirtyFlags & 0x18L) != 0) {
      // read progress == 1
      progressEqualsInt1 = (progress) == (1);

      if((dirtyFlags & 0x18L) != 0) {
        if(progressEqualsInt1) {
            dirtyFlags |= 0x10000000L;
        }
        else {
            dirtyFlags |= 0x8000000L;
        }
      }
    }
    // 0x108090080 gathers the bits for status TUTORIAL, progress not 1, and not playing, the only
    // cases where a progress comparison can change a result. While playing, for example,
    // progressLessThanInt4 and progressEqualsInt3 stay false, since the button and progress step
    // are then visible whatever the progress.
    if ((dirtyFlags & 0x108090080L) != 0) {
      // Progress 2 is needed for the tutorial click hand (tutorial bit) or for the description
      // (not-1 bit). Any progress other than 1 or 2, including 0, gives description 3.
      if ((dirtyFlags & 0x108000000L) != 0) {
        // read progress == 2
        progressEqualsInt2 = (progress) == (2);
        if((dirtyFlags & 0x8000000L) != 0) {
          if(progressEqualsInt2) {
              dirtyFlags |= 0x1000000L;
          }
          else {
              dirtyFlags |= 0x800000L;
          }
        }
        if ((dirtyFlags & 0x8000000L) != 0) {
          // read progress == 2 ? @string/nr_tutorial_description_2 : @string/nr_tutorial_description_3
          progressEqualsInt2AndroidStringNrTutorialDescription2AndroidStringNrTutorialDescription3 = this.tutorialDescription.getResources().getString(progressEqualsInt2 ? R.string.nr_tutorial_description_2 : R.string.nr_tutorial_description_3);
        }
      }
      // read progress < 4, only while not playing
      progressLessThanInt4 = (dirtyFlags & 0x80L) != 0 && (progress) < (4);
      // read progress == 3, only while not playing or in the tutorial
      progressEqualsInt3 = (dirtyFlags & 0x90000L) != 0 && (progress) == (3);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      // Worked case, status TUTORIAL with progress 2: the button stays visible since 2 < 4 and
      // shows the equal background and text because progress is not 3. The rockets stay visible,
      // the progress step is GONE and the click hand is VISIBLE.
      boolean statusPlayingProgressLessThanInt4 = statusPlaying || progressLessThanInt4;
      boolean statusTutorialProgressEqualsInt3 = statusTutorial && progressEqualsInt3;
      boolean statusPlayingProgressEqualsInt3 = statusPlaying || progressEqualsInt3;
      boolean statusTutorialProgressEqualsInt2 = statusTutorial && progressEqualsInt2;
      if((dirtyFlags & 0x1cL) != 0) {
        if(statusPlayingProgressLessThanInt4) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
      }
      if((dirtyFlags & 0x1cL) != 0) {
        if(statusTutorialProgressEqualsInt3) {
            dirtyFlags |= 0x400L | 0x1000L | 0x400000L;
        }
        else {
            dirtyFlags |= 0x200L | 0x800L | 0x200000L;
        }
      }
      if((dirtyFlags & 0x1cL) != 0) {
        if(statusPlayingProgressEqualsInt3) {
            dirtyFlags |= 0x40000L;
        }
        else {
            dirtyFlags |= 0x20000L;
        }
      }
      if((dirtyFlags & 0x1cL) != 0) {
        if(statusTutorialProgressEqualsInt2) {
            dirtyFlags |= 0x40000000L;
        }
        else {
            dirtyFlags |= 0x20000000L;
        }
      }

      // Outside play, progress 4 or more hides the button with INVISIBLE, which keeps its space in
      // the layout, rather than GONE.
      statusPlayingProgressLessThanInt4ViewVISIBLEViewINVISIBLE = ((statusPlayingProgressLessThanInt4) ? (View.VISIBLE) : (View.INVISIBLE));
      // rocketsLayout is GONE only at tutorial progress 3.
      statusTutorialProgressEqualsInt3ViewGONEViewVISIBLE = ((statusTutorialProgressEqualsInt3) ? (View.GONE) : (View.VISIBLE));
      // the tutorial step on progress 3 hides the equal button background and shows "next"
      statusTutorialProgressEqualsInt3NullBtNrBtnEqual = statusTutorialProgressEqualsInt3 ? null : androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.bt_nr_btn_equal);
      statusTutorialProgressEqualsInt3NextEqual = getRoot().getResources().getString(statusTutorialProgressEqualsInt3 ? R.string.next : R.string.equal);
      // The progress step shows during play and, outside play, only at progress 3.
      // progressEqualsInt3 is false while playing, so the playing case rests on statusPlaying
      // alone.
      statusPlayingProgressEqualsInt3ViewVISIBLEViewGONE = ((statusPlayingProgressEqualsInt3) ? (View.VISIBLE) : (View.GONE));
      statusTutorialProgressEqualsInt2ViewVISIBLEViewGONE = ((statusTutorialProgressEqualsInt2) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // read progress == 1 ? @string/nr_tutorial_description_1 : the description for progress 2 or 3
      progressBooleanTrueAndroidStringNrTutorialDescription1TutorialDescriptionAndroidStringNrTutorialDescription2AndroidStringNrTutorialDescription3 = progressEqualsInt1 ? this.tutorialDescription.getResources().getString(R.string.nr_tutorial_description_1) : progressEqualsInt2AndroidStringNrTutorialDescription2AndroidStringNrTutorialDescription3;
    }
    // All six writes depend on status or progress, so a change to either one rewrites them. The
    // button's background and text go through its setters, which leave the change pending in the
    // button until executeBindingsOn below.
    if ((dirtyFlags & 0x1cL) != 0) {

        this.equalClickHand.setVisibility(statusTutorialProgressEqualsInt2ViewVISIBLEViewGONE);
        this.buttonSmall.getRoot().setVisibility(statusPlayingProgressLessThanInt4ViewVISIBLEViewINVISIBLE);
        this.buttonSmall.setBackground(statusTutorialProgressEqualsInt3NullBtNrBtnEqual);
        this.buttonSmall.setText(statusTutorialProgressEqualsInt3NextEqual);
        this.progressStep.getRoot().setVisibility(statusPlayingProgressEqualsInt3ViewVISIBLEViewGONE);
        this.rocketsLayout.setVisibility(statusTutorialProgressEqualsInt3ViewGONEViewVISIBLE);
    }
    // allCaps is a constant, so it is set only on a full invalidate.
    if ((dirtyFlags & 0x10L) != 0) {

        this.buttonSmall.setAllCaps(false);
    }
    if ((dirtyFlags & 0x14L) != 0) {

        this.hintText.setVisibility(statusPlayingViewVISIBLEViewGONE);
        this.tutorialDescription.setVisibility(statusPlayingViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x18L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tutorialDescription, progressBooleanTrueAndroidStringNrTutorialDescription1TutorialDescriptionAndroidStringNrTutorialDescription2AndroidStringNrTutorialDescription3);
    }
    // Children run last, so the button and progress-step values set above are applied in this same
    // pass.
    executeBindingsOn(progressStep);
    executeBindingsOn(buttonSmall);
  }


  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending bits in the included progress step or button also count as pending here.
    if (progressStep.hasPendingBindings()) {
        return true;
    }
    if (buttonSmall.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replacing all bits with 0x10 makes every view write run, since each of the masks 0x1c,
        // 0x14, 0x18 and 0x10 includes it.
        mDirtyFlags = 0x10L;
    }
    progressStep.invalidateAll();
    buttonSmall.invalidateAll();
    requestRebind();
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 2 (0x4L): status
        flag 3 (0x8L): progress
        flag 4 (0x10L): invalidate all
        higher flags record which branch of each expression was taken
    flag mapping end*/
  @Override
  public void setProgress(int Progress) {
    // Any int is accepted. Values other than 1 or 2 fall to description 3, and outside play any
    // value below 4, negative ones included, keeps the button visible.
    this.mProgress = Progress;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }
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
  public boolean setVariable(int variableId, Object variable) {
    // Id 13 goes to setProgress, unboxing an Integer, and 7 to setStatus, the same ids those
    // setters notify; other ids return false.
    if (variableId == 13) {
      setProgress((Integer) variable);
    } else if (variableId == 7) {
      setStatus((GameStatus) variable);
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
