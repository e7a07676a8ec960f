/*
 * Declares the data-binding contract for the game_rapid_match layout. It exposes typed view
 * references and two bindable variables, a GameStatus and an int progress, whose setters
 * subclasses supply. The static inflate methods build the layout through
 * ViewDataBinding.inflateInternal, which returns the binding object for that layout ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privivia.braintrainingapp23.R;
import com.privivia.braintrainingapp23.models.GameStatus;

public abstract class GameRapidMatchBinding extends ViewDataBinding {
  @NonNull
  public final Barrier baseGameBarrier;

  @NonNull
  public final Barrier bottomLayoutBarrier;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final AppCompatButton primaryButton;

  /**
   * The included button_small layout is exposed as its own binding rather than as a view.
   */
  @NonNull
  public final ButtonSmallBinding buttonSmall;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatButton secondaryButton;

  @Bindable
  protected GameStatus status;

  /**
   * Holds the last value passed to setProgress, read back by getProgress; it starts at 0.
   */
  @Bindable
  protected int progress;

  protected GameRapidMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier baseGameBarrier, Barrier bottomLayoutBarrier, TextView messageText,
      AppCompatButton primaryButton, ButtonSmallBinding buttonSmall, FrameLayout container,
      AppCompatButton secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseGameBarrier = baseGameBarrier;
    this.bottomLayoutBarrier = bottomLayoutBarrier;
    this.messageText = messageText;
    this.primaryButton = primaryButton;
    this.buttonSmall = buttonSmall;
    this.container = container;
    this.secondaryButton = secondaryButton;
  }

  public abstract void setProgress(int progress);

  public abstract void setStatus(@Nullable GameStatus status);

  public int getProgress() {
    return progress;
  }

  @NonNull
  public static GameRapidMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default DataBindingComponent from DataBindingUtil, which may
    // be null.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameRapidMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the static return type; the object itself is whatever binding
    // ViewDataBinding creates for this layout.
    return ViewDataBinding.<GameRapidMatchBinding>inflateInternal(inflater, R.layout.game_rapid_match, root, attachToRoot, component);
  }
}
