/*
 * Declares the views of a step-progress layout (an extra-time text, the root and a steps
 * container) plus a bindable progress that a subclass stores through setProgress and that
 * getProgress reads back.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class StepProgressBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView extraTimeText;

  /**
   * The layout root itself, a LinearLayout, which the subclass passes in from slot 0.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout stepsContainer;

  @Bindable
  protected int progress;

  protected StepProgressBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView extraTimeText, @NonNull LinearLayout root,
      @NonNull LinearLayout stepsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.extraTimeText = extraTimeText;
    this.root = root;
    this.stepsContainer = stepsContainer;
  }

  public abstract void setProgress(int progress);

  public int getProgress() {
    return progress;
  }
}
