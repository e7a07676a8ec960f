/*
 * Holds direct references to the views of the daily_progress_view layout so callers reach them
 * without looking them up again. inflate builds the layout and hands its root to bind, which looks
 * up each required child by ID in a fixed order. bind either returns a populated instance or
 * throws. Every view field is final and set only by the private constructor, so bind is the one
 * way to get an instance from an existing view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.privivia.braintrainingapp23.R;

import androidx.viewbinding.ViewBindings;

public final class DailyProgressViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView blue;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView green;

  @NonNull
  public final ImageView main;

  @NonNull
  public final ImageView pink;

  @NonNull
  public final ImageView purple;

  /**
   * Bound to the view with ID textView3, not an ID named label.
   */
  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView yellow;

  private DailyProgressViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull ImageView blue, @NonNull ImageView close,
      @NonNull ImageView green, @NonNull ImageView main, @NonNull ImageView pink,
      @NonNull ImageView purple, @NonNull TextView label, @NonNull ImageView yellow) {
    this.rootView = rootView;
    this.background = background;
    this.blue = blue;
    this.close = close;
    this.green = green;
    this.main = main;
    this.pink = pink;
    this.purple = purple;
    this.label = label;
    this.yellow = yellow;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only supplies layout params and the
    // addView below does the attaching. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.daily_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyProgressViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.blue;
      ImageView blue = ViewBindings.findChildViewById(rootView, id);
      if (blue == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.green;
      ImageView green = ViewBindings.findChildViewById(rootView, id);
      if (green == null) {
        break missingId;
      }

      id = R.id.main;
      ImageView main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.pink;
      ImageView pink = ViewBindings.findChildViewById(rootView, id);
      if (pink == null) {
        break missingId;
      }

      id = R.id.purple;
      ImageView purple = ViewBindings.findChildViewById(rootView, id);
      if (purple == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.yellow;
      ImageView yellow = ViewBindings.findChildViewById(rootView, id);
      if (yellow == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new DailyProgressViewBinding((ConstraintLayout) rootView, background, blue, close,
          green, main, pink, purple, label, yellow);
    }
    // id still holds the lookup that failed, so the message names the first missing view. For
    // example, if background exists but blue does not, it names blue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
