/*
 * Keeps the game_rapid_match views in step with two variables, status and progress, through a set
 * of dirty-flag bits. Each setter stores its value, sets its bit under the object's lock, notifies
 * listeners and requests a rebind. executeBindings later takes and clears the bits in one locked
 * step and updates only the views those bits affect. The included button_small binding is
 * invalidated and executed along with this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.privivia.braintrainingapp23.R;
import com.privivia.braintrainingapp23.models.GameStatus;

public class GameRapidMatchBindingImpl extends GameRapidMatchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root, which contains the button_small include bound at slot 5; the size 8
    // matches the eight binding slots.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, new String[] {"button_small"}, new int[] {5}, new int[] {R.layout.button_small});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bottom_layout_barrier, 6);
    sViewsWithIds.put(R.id.base_game_barrier, 7);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * -1 marks every bit dirty until the constructor's call to invalidateAll() sets the flags to 0x8.
   */
  private long dirtyFlags = -1L;

  public GameRapidMatchBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private GameRapidMatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (Barrier) bindings[7]
        , (Barrier) bindings[6]
        , (TextView) bindings[2]
        , (AppCompatButton) bindings[4]
        , (ButtonSmallBinding) bindings[5]
        , (FrameLayout) bindings[1]
        , (AppCompatButton) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.messageText.setTag(null);
    this.primaryButton.setTag(null);
    setContainedBinding(this.buttonSmall);
    this.container.setTag(null);
    this.secondaryButton.setTag(null);
    setRootTag(root);
    // Leaves bit 0x8 set and a rebind requested, so the first executeBindings applies every view.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (buttonSmall.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, so any pending status or progress bit is dropped. That does
      // no harm, because 0x8 falls inside every mask executeBindings tests.
      dirtyFlags = 0x8L;
    }
    buttonSmall.invalidateAll();
    requestRebind();
  }

  @Override
  public void setProgress(int ProgressValue) {
    this.progress = ProgressValue;
    synchronized(this) {
      // Sets bit 0x4; repeated calls before the next pass collapse into one rebind that uses the
      // latest value.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public void setStatus(GameStatus StatusValue) {
    this.status = StatusValue;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  // Dirty bits: 0x2 status, 0x4 progress, 0x8 full rebind.
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a setter that runs during this pass marks bits
      // for the next pass instead of having them erased.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    GameStatus status = this.status;
    int progress = this.progress;
    boolean tutorialFinishing = false;
    int tutorialFinishingVisibility = View.VISIBLE;
    boolean progressZero = false;
    int buttonSmallVisibility = 0;
    int buttonsVisibility = 0;

    // 0xa is bits 0x2 and 0x8. tutorialFinishingVisibility stays View.VISIBLE unless the status is
    // TUTORIAL_FINISHING.
    if ((dirtyFlags & 0xaL) != 0) {
      tutorialFinishing = status == GameStatus.TUTORIAL_FINISHING;
      if ((dirtyFlags & 0xaL) != 0) {
        if (tutorialFinishing) {
          dirtyFlags |= 0x200L;
        }
        else {
          dirtyFlags |= 0x100L;
        }
      }
      if (tutorialFinishing) {
        tutorialFinishingVisibility = View.GONE;
      }
    }
    if ((dirtyFlags & 0xeL) != 0) {
      // Example: only progress changed, and it was set to 3. The 0xa block above is skipped,
      // progressZero is false and bit 0x10 is set, so the status is read again below to decide the
      // main buttons.
      progressZero = progress == 0;
      if ((dirtyFlags & 0xeL) != 0) {
        if (progressZero) {
          dirtyFlags |= 0x20L;
        }
        else {
          dirtyFlags |= 0x10L;
        }
      }
      if ((dirtyFlags & 0xcL) != 0) {
        if (progressZero) {
          dirtyFlags |= 0x800L;
        }
        else {
          dirtyFlags |= 0x400L;
        }
      }
      if ((dirtyFlags & 0xcL) != 0) {
        // The small button is visible only when progress is exactly 0, which includes the initial
        // value.
        buttonSmallVisibility = progressZero ? View.VISIBLE : View.GONE;
      }
    }
    // 0x10 means progress is non-zero. The status must be rechecked here because the first block
    // skipped it when only progress was dirty.
    if ((dirtyFlags & 0x10L) != 0) {
      tutorialFinishing = status == GameStatus.TUTORIAL_FINISHING;
      if ((dirtyFlags & 0xaL) != 0) {
        if (tutorialFinishing) {
          dirtyFlags |= 0x200L;
        }
        else {
          dirtyFlags |= 0x100L;
        }
      }
    }
    if ((dirtyFlags & 0xeL) != 0) {
      // The two buttons are also hidden while the progress is 0.
      if (progressZero) {
        tutorialFinishing = true;
      }
      if ((dirtyFlags & 0xeL) != 0) {
        if (tutorialFinishing) {
          dirtyFlags |= 0x80L;
        }
        else {
          dirtyFlags |= 0x40L;
        }
      }
      // GONE when the status is TUTORIAL_FINISHING or progress is 0; otherwise VISIBLE.
      buttonsVisibility = tutorialFinishing ? View.GONE : View.VISIBLE;
    }

    if ((dirtyFlags & 0xaL) != 0) {
      this.messageText.setVisibility(tutorialFinishingVisibility);
      this.container.setVisibility(tutorialFinishingVisibility);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      this.primaryButton.setVisibility(buttonsVisibility);
      this.secondaryButton.setVisibility(buttonsVisibility);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.buttonSmall.getRoot().setVisibility(buttonSmallVisibility);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // Runs only on a full pass; it sets the included button's text to the ok string without
      // forcing capitals.
      this.buttonSmall.setAllCaps(false);
      this.buttonSmall.setText(getRoot().getResources().getString(R.string.ok));
    }
    ViewDataBinding.executeBindingsOn(buttonSmall);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == 13) {
      // The cast has no null check, so passing null for progress throws a NullPointerException on
      // unboxing.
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
