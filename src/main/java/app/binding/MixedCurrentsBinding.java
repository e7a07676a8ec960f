/*
 * Declares the typed view references and the progress and status variables for the
 * game_mixed_currents layout, including two button_small bindings for the moving and pointing
 * buttons. A subclass resolves the views, passes them to the constructor and implements the two
 * abstract setters so it can mark what changed and rebind; getProgress only reads the stored
 * value. The four-argument inflate returns the binding that ViewDataBinding.inflateInternal
 * creates for R.layout.game_mixed_currents, cast to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.privivia.braintrainingapp23.R;
import com.privivia.braintrainingapp23.models.GameStatus;

public abstract class MixedCurrentsBinding extends ViewDataBinding {
  public final FrameLayout aquarium;

  public final ImageView imageView2;

  public final LinearLayout linearLayout;

  public final ButtonSmallBinding movingButton;

  public final ButtonSmallBinding pointingButton;

  public final ConstraintLayout tutorialLayout;

  public final TextView tutorialDescription;

  protected int mProgress;

  protected GameStatus mStatus;

  /**
   * The two buttons arrive as bindings, not views, so each button's view is reached through
   * getRoot on its binding.
   */
  protected MixedCurrentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout aquarium, ImageView imageView2, LinearLayout linearLayout,
      ButtonSmallBinding movingButton, ButtonSmallBinding pointingButton,
      ConstraintLayout tutorialLayout, TextView tutorialDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aquarium = aquarium;
    this.imageView2 = imageView2;
    this.linearLayout = linearLayout;
    this.movingButton = movingButton;
    this.pointingButton = pointingButton;
    this.tutorialLayout = tutorialLayout;
    this.tutorialDescription = tutorialDescription;
  }

  public abstract void setProgress(int progress);

  /**
   * Returns the stored progress; status has no getter here.
   */
  public int getProgress() {
    return mProgress;
  }

  public abstract void setStatus(GameStatus status);

  /**
   * Passes DataBindingUtil.getDefaultComponent() as the component to the four-argument inflate.
   */
  public static MixedCurrentsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MixedCurrentsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (MixedCurrentsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.game_mixed_currents, root, attachToRoot, component);
  }

}
