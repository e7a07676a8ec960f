/*
 * Declares the typed view references and two bindable variables, progress and status, for the
 * game_number_rumble layout. The constructor stores the references a subclass resolves, including
 * the included button_small and progress-step bindings and the two tutorial bindings for the
 * rocket views. The setters are abstract so the subclass can mark what changed and rebind, while
 * getProgress reads the stored field. inflate returns the binding that
 * ViewDataBinding.inflateInternal creates for R.layout.game_number_rumble.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.privivia.braintrainingapp23.R;
import com.privivia.braintrainingapp23.models.GameStatus;

public abstract class GameNumberRumbleBinding extends ViewDataBinding {
  public final Barrier baseGameBarrier;

  public final ButtonSmallBinding buttonSmall;

  public final Barrier bottomLayoutBarrier;

  public final LinearLayout rocketsLayout;

  public final TextView hintText;

  public final LinearLayout progressLayout;

  public final LottieAnimationView equalClickHand;

  public final StepProgressBaseBinding progressStep;

  public final TutorialBinding rocketBottom;

  public final TutorialBinding rocketTop;

  public final TextView tutorialDescription;

  protected int mProgress;

  protected GameStatus mStatus;

  /**
   * Parameter order differs from field order, so a subclass must pass arguments in this
   * signature's order: the two barriers, the click hand, the button, the hint, the progress step,
   * the two rocket bindings, then the two linear layouts and the description.
   */
  protected GameNumberRumbleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier baseGameBarrier, Barrier bottomLayoutBarrier, LottieAnimationView equalClickHand,
      ButtonSmallBinding buttonSmall, TextView hintText, StepProgressBaseBinding progressStep,
      TutorialBinding rocketBottom, TutorialBinding rocketTop, LinearLayout rocketsLayout,
      LinearLayout progressLayout, TextView tutorialDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseGameBarrier = baseGameBarrier;
    this.buttonSmall = buttonSmall;
    this.bottomLayoutBarrier = bottomLayoutBarrier;
    this.rocketsLayout = rocketsLayout;
    this.hintText = hintText;
    this.progressLayout = progressLayout;
    this.equalClickHand = equalClickHand;
    this.progressStep = progressStep;
    this.rocketBottom = rocketBottom;
    this.rocketTop = rocketTop;
    this.tutorialDescription = tutorialDescription;
  }

  public abstract void setProgress(int progress);

  /**
   * Returns the last stored progress; status has no getter here.
   */
  public int getProgress() {
    return mProgress;
  }

  public abstract void setStatus(GameStatus status);

  public static GameNumberRumbleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameNumberRumbleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (GameNumberRumbleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.game_number_rumble, root, attachToRoot, component);
  }

}
