/*
 * Binds a game list item: it inflates R.layout.item_game or takes an existing root, finds the img,
 * lock, name and subtitle views by id, and returns them with the root ConstraintLayout. Lookups
 * run in a fixed order and stop at the first missing id, whose resource name goes into the
 * NullPointerException.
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

public final class ItemGameBinding {
  private final ConstraintLayout rootView;

  public final ImageView img;

  public final ImageView lock;

  public final TextView name;

  /**
   * The same object as the private root, because bind passes the root ConstraintLayout for both.
   */
  public final ConstraintLayout container;

  public final TextView subtitle;

  private ItemGameBinding(ConstraintLayout rootView, ImageView img, ImageView lock,
      TextView name, ConstraintLayout container, TextView subtitle) {
    this.rootView = rootView;
    this.img = img;
    this.lock = lock;
    this.name = name;
    this.container = container;
    this.subtitle = subtitle;
  }

  public static ItemGameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that the returned view is the item's own root; adding it to
    // parent afterwards keeps that.
    View root = inflater.inflate(R.layout.item_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemGameBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root itself is the container, so no lookup is needed; a root of another type throws
      // ClassCastException here, before subtitle is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new ItemGameBinding(container, img, lock, name, container, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
