/*
 * Binds a home-screen category tile by finding its background, icon, lock, subtitle and title
 * views by id under a ConstraintLayout root. The root is either freshly inflated from
 * R.layout.item_home_category or supplied by the caller. The five lookups run in that order and
 * the first missing view stops the chain, so a layout lacking several ids reports only the
 * earliest one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privivia.braintrainingapp23.R;

import androidx.viewbinding.ViewBindings;

public final class ItemHomeCategoryBinding {
  private final ConstraintLayout rootView;

  public final ImageView background;

  public final ImageView icon;

  public final ImageView lock;

  public final TextView subtitle;

  public final TextView title;

  private ItemHomeCategoryBinding(ConstraintLayout rootView,
      ImageView background, ImageView icon, ImageView lock,
      TextView subtitle, TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.icon = icon;
    this.lock = lock;
    this.subtitle = subtitle;
    this.title = title;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemHomeCategoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the tile's own root; it is added to
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHomeCategoryBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ItemHomeCategoryBinding((ConstraintLayout) rootView, background, icon, lock,
          subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
