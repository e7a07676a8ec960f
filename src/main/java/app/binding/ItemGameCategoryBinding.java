/*
 * Binds one game-category row: the root LinearLayout, its games list and its name text. The views
 * are found by id, either after inflating R.layout.item_game_category or on a root the caller
 * already has. The first missing id ends the lookup with a NullPointerException naming that
 * resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privivia.braintrainingapp23.R;

import androidx.viewbinding.ViewBindings;

public final class ItemGameCategoryBinding {
  private final LinearLayout rootView;

  public final RecyclerView games;

  public final TextView name;

  private ItemGameCategoryBinding(LinearLayout rootView, RecyclerView games,
      TextView name) {
    this.rootView = rootView;
    this.games = games;
    this.name = name;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemGameCategoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach false keeps the inflated root as the returned view; when attachToParent is true that
    // root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.item_game_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemGameCategoryBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    missingId: {
      id = R.id.games;
      RecyclerView games = ViewBindings.findChildViewById(rootView, id);
      if (games == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemGameCategoryBinding((LinearLayout) rootView, games, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
