/*
 * Holds typed handles to the twelve views of the game-start screen and inflates
 * R.layout.fragment_game_start into a binding of this type. It declares no layout variables, so
 * after inflating, a caller fills these views directly through the public fields. The subclass
 * builds the instance from the slot array it maps from the root view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privivia.braintrainingapp23.R;

public abstract class FragmentGameStartBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the subclass's id map; the other eleven fields come from slots 2 to 12,
   * in an order that differs from the order declared here.
   */
  public final ImageView background;

  public final TextView bestScore;

  public final TextView category;

  public final TextView description;

  public final ImageView image;

  public final ImageView icon;

  public final LinearLayout linearLayout;

  public final TextView name;

  public final TextView play;

  public final TextView subtitle;

  public final TextView title;

  public final ImageView tutorial;

  /**
   * The subclass passes the views with ids imageView and textView as icon and title.
   */
  protected FragmentGameStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, TextView bestScore, TextView category, TextView description,
      ImageView image, ImageView icon, LinearLayout linearLayout, TextView name, TextView play,
      TextView subtitle, TextView title, ImageView tutorial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.bestScore = bestScore;
    this.category = category;
    this.description = description;
    this.image = image;
    this.icon = icon;
    this.linearLayout = linearLayout;
    this.name = name;
    this.play = play;
    this.subtitle = subtitle;
    this.title = title;
    this.tutorial = tutorial;
  }

  /**
   * Uses DataBindingUtil's default binding component; attachToRoot true adds the inflated views to
   * root.
   */
  public static FragmentGameStartBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameStartBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentGameStartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_game_start, root, attachToRoot, component);
  }
}
