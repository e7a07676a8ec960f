/*
 * Defines the data-binding contract for the game_spell_check layout. It exposes typed references
 * to its views, including the included question layout as its own binding. It also declares two
 * bindable variables, the game status and the current SpellCheckGame page, whose setters
 * subclasses implement. The static inflate methods build the layout through
 * ViewDataBinding.inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privivia.braintrainingapp23.R;
import com.privivia.braintrainingapp23.models.GameStatus;
import com.privivia.braintrainingapp23.views.games.SpellCheckGame;

public abstract class GameSpellCheckBinding extends ViewDataBinding {
  @NonNull
  public final Barrier baseGameBarrier;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final SpellCheckItemBinding questionLayout;

  @NonNull
  public final FrameLayout container;

  @Bindable
  protected GameStatus status;

  /**
   * The implementation reads this together with status to decide whether container is shown.
   */
  @Bindable
  protected SpellCheckGame.GamePage page;

  protected GameSpellCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier baseGameBarrier, ImageView imageView3, ImageView imageView4,
      SpellCheckItemBinding questionLayout, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseGameBarrier = baseGameBarrier;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.questionLayout = questionLayout;
    this.container = container;
  }

  public abstract void setStatus(GameStatus status);

  public abstract void setPage(SpellCheckGame.GamePage page);

  @NonNull
  public static GameSpellCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameSpellCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and view lookup happen inside ViewDataBinding; root and attachToRoot are passed
    // through unchanged.
    return ViewDataBinding.<GameSpellCheckBinding>inflateInternal(inflater, R.layout.game_spell_check, root, attachToRoot, component);
  }
}
