/*
 * Declares typed handles to the game-finish views and the two layout variables, stage and visible,
 * plus factories that inflate R.layout.fragment_game_finish into a binding of this type. A
 * subclass receives the views through the constructor and implements setStage and setVisible.
 * Those setters store the value in the protected fields and schedule a rebind, and getVisible
 * reads back the last stored flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.privivia.braintrainingapp23.R;

public abstract class FragmentGameFinishBinding extends ViewDataBinding {
  public final ImageView background;

  public final TextView title;

  public final AppCompatButton primaryButton;

  public final TextView gameName;

  public final AppCompatButton secondaryButton;

  public final ImageView restartIcon;

  public final ConstraintLayout root;

  public final TextView subtitle;

  /**
   * Binding of the included scores layout; the stage logic shows or hides its root view as a whole
   * rather than any single view in it.
   */
  public final LayoutBaseBinding listScores;

  public final LottieAnimationView confetti;

  public final FrameLayout container;

  /**
   * Screen step read by the subclass's executeBindings: 1 is the first step, 2 or more shows the
   * scores, and 3 also shows the secondary button. It starts at 0, which leaves the title, both
   * buttons, the subtitle, the scores and the container all GONE.
   */
  protected int stage;

  /**
   * Drives the confetti (VISIBLE or INVISIBLE) and, together with stage 1, the title.
   */
  protected boolean visible;

  protected FragmentGameFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, TextView title, AppCompatButton primaryButton, TextView gameName,
      AppCompatButton secondaryButton, ImageView restartIcon, ConstraintLayout root,
      TextView subtitle, LayoutBaseBinding listScores, LottieAnimationView confetti,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.title = title;
    this.primaryButton = primaryButton;
    this.gameName = gameName;
    this.secondaryButton = secondaryButton;
    this.restartIcon = restartIcon;
    this.root = root;
    this.subtitle = subtitle;
    this.listScores = listScores;
    this.confetti = confetti;
    this.container = container;
  }

  public abstract void setStage(int stage);

  public abstract void setVisible(boolean visible);

  public boolean getVisible() {
    return visible;
  }

  /**
   * Uses the default binding component held by DataBindingUtil. attachToRoot true adds the
   * inflated views to root.
   */
  public static FragmentGameFinishBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameFinishBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentGameFinishBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_game_finish, root, attachToRoot, component);
  }

}
