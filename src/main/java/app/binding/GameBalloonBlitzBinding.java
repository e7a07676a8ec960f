/*
 * Declares the fields a game_balloon_blitz binding exposes. status, timeLeft and progress are
 * bindable values, stored through abstract setters that a subclass implements. Callers reach the
 * included screen, button and step-progress bindings through the public fields, and the balloon
 * container and content layout as plain views. Both inflate methods go through
 * ViewDataBinding.inflateInternal with the game_balloon_blitz layout, and the short one supplies
 * the default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privivia.braintrainingapp23.R;
import com.privivia.braintrainingapp23.models.GameStatus;

/**
 * Abstract binding for game_balloon_blitz. It holds the bindings of the screen, button and step
 * progress included layouts, plus the bindable status, time left and progress.
 */
public abstract class GameBalloonBlitzBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageTextBinding screen;

  @NonNull
  public final ButtonSmallBinding buttonSmall;

  @NonNull
  public final StepProgressBaseBinding stepProgress;

  @NonNull
  public final FrameLayout balloonContainer;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView title;

  /**
   * Written only by a subclass's setStatus; marked bindable so that a change can be announced to
   * listeners.
   */
  @Bindable
  protected GameStatus status;

  @Bindable
  protected int timeLeft;

  /**
   * getProgress returns whatever the subclass's setProgress last stored here.
   */
  @Bindable
  protected int progress;

  protected GameBalloonBlitzBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull Barrier barrier, @NonNull ImageTextBinding screen,
      @NonNull ButtonSmallBinding buttonSmall, @NonNull StepProgressBaseBinding stepProgress,
      @NonNull FrameLayout balloonContainer, @NonNull LinearLayout contentLayout,
      @NonNull TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.screen = screen;
    this.buttonSmall = buttonSmall;
    this.stepProgress = stepProgress;
    this.balloonContainer = balloonContainer;
    this.contentLayout = contentLayout;
    this.title = title;
  }

  public abstract void setStatus(@Nullable GameStatus status);

  public abstract void setTimeLeft(int timeLeft);

  public abstract void setProgress(int progress);

  /**
   * Only progress has a getter here, and none is declared for status or timeLeft.
   */
  public int getProgress() {
    return progress;
  }

  @NonNull
  public static GameBalloonBlitzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameBalloonBlitzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned object is typed as this abstract class; the concrete binding is whatever
    // inflateInternal builds for this layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.game_balloon_blitz, root, attachToRoot, component);
  }
}
