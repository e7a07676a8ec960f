/*
 * Keeps the game_spell_check container's visibility in step with two variables, status and page,
 * using dirty-flag bits. Each setter records its value, sets its bit under the lock, notifies
 * listeners and requests a rebind. executeBindings then takes and clears the bits and recomputes
 * only the container's visibility from them. The included question layout is invalidated and
 * executed along with this binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.privivia.braintrainingapp23.R;
import com.privivia.braintrainingapp23.models.GameStatus;
import com.privivia.braintrainingapp23.views.games.SpellCheckGame;

public class GameSpellCheckBindingImpl extends GameSpellCheckBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The sc_question include sits inside the view at slot 1, the container, and is bound at slot
    // 2.
    sIncludes.setIncludes(1, new String[] {"sc_question"}, new int[] {2}, new int[] {R.layout.sc_question});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.base_game_barrier, 3);
    // imageView4 takes slot 4 and imageView3 takes slot 5, which is why the constructor casts them
    // in that crossed order.
    sViewsWithIds.put(R.id.imageView4, 4);
    sViewsWithIds.put(R.id.imageView3, 5);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * -1 marks every bit dirty until the constructor's call to invalidateAll() sets the flags to
   * 0x10.
   */
  private long dirtyFlags = -1L;

  public GameSpellCheckBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private GameSpellCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (Barrier) bindings[3]
        , (ImageView) bindings[5]
        , (ImageView) bindings[4]
        , (SpellCheckItemBinding) bindings[2]
        , (FrameLayout) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(this.questionLayout);
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (questionLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any status or page bits; 0x10 lies inside the 0x16 mask, so a full pass covers
      // them.
      dirtyFlags = 0x10L;
    }
    questionLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public void setPage(SpellCheckGame.GamePage PageValue) {
    this.page = PageValue;
    synchronized(this) {
      // Sets bit 0x4; setVariable reaches this setter with ID 6.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(6);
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

  // Dirty bits: 0x2 status, 0x4 page, 0x10 full rebind.
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taken and zeroed under the lock, so setter calls made during the pass schedule a later
      // pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    GameStatus status = this.status;
    SpellCheckGame.GamePage page = this.page;
    int containerVisibility = View.VISIBLE;
    boolean tutorial = false;
    boolean playing = false;

    if ((dirtyFlags & 0x16L) != 0) {
      tutorial = status == GameStatus.TUTORIAL;
      if ((dirtyFlags & 0x16L) != 0) {
        if (tutorial) {
          // 0x200 marks a non-tutorial status and gates the playing check below.
          dirtyFlags |= 0x400L;
        }
        else {
          dirtyFlags |= 0x200L;
        }
      }
    }
    if ((dirtyFlags & 0x200L) != 0) {
      playing = status == GameStatus.PLAYING;
      if ((dirtyFlags & 0x200L) != 0) {
        if (playing) {
          dirtyFlags |= 0x100L;
        }
        else {
          dirtyFlags |= 0x80L;
        }
      }
    }
    // The container is shown in the tutorial, or while playing on the question page.
    boolean showContainer = (dirtyFlags & 0x100L) != 0 && page == SpellCheckGame.GamePage.QUESTION;
    // Example: status PLAYING, page not QUESTION. tutorial is false so 0x200 is set, playing is
    // true so 0x100 is set, the page test fails, and container becomes GONE.
    if ((dirtyFlags & 0x200L) == 0 || !playing) {
      showContainer = false;
    }
    if ((dirtyFlags & 0x16L) != 0) {
      if (tutorial) {
        // TUTORIAL shows the container whatever the page is.
        showContainer = true;
      }
      if ((dirtyFlags & 0x16L) != 0) {
        if (showContainer) {
          dirtyFlags |= 0x40L;
        }
        else {
          dirtyFlags |= 0x20L;
        }
      }
      if (!showContainer) {
        containerVisibility = View.GONE;
      }
    }

    if ((dirtyFlags & 0x16L) != 0) {
      // The container is touched only when status, page or a full pass is dirty; otherwise it
      // keeps its last visibility.
      this.container.setVisibility(containerVisibility);
    }
    ViewDataBinding.executeBindingsOn(questionLayout);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == 6) {
      // A value of another type throws ClassCastException.
      setPage((SpellCheckGame.GamePage) variable);
    } else if (variableId == 7) {
      setStatus((GameStatus) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is watched, so this reports no change.
    return false;
  }
}
