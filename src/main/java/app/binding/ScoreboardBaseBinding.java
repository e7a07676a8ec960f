/*
 * Declares the view fields of the layout_scoreboard layout (a pause image and two TextViews) plus
 * a bindable count that a subclass stores through setCount. getCount returns the last stored
 * value. Both inflate methods go through ViewDataBinding.inflateInternal, and the short one
 * supplies the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privivia.braintrainingapp23.R;

public abstract class ScoreboardBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView pause;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView time;

  /**
   * Bindable so that a subclass can announce changes; ScoreboardBinding shows the value as text in
   * countText.
   */
  @Bindable
  protected int count;

  protected ScoreboardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView pause, @NonNull TextView countText, @NonNull TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pause = pause;
    this.countText = countText;
    this.time = time;
  }

  public abstract void setCount(int count);

  public int getCount() {
    return count;
  }

  @NonNull
  public static ScoreboardBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScoreboardBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_scoreboard, root, attachToRoot, component);
  }
}
