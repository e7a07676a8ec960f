/*
 * Binds the home screen's root ScrollView and its buttons list, either by inflating
 * R.layout.fragment_home or by looking up the list under an existing root. inflate always defers
 * to bind, so a layout without the buttons id fails the same way on both paths.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.privivia.braintrainingapp23.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentHomeBinding {
  private final ScrollView rootView;

  public final RecyclerView buttons;

  private FragmentHomeBinding(ScrollView rootView, RecyclerView buttons) {
    this.rootView = rootView;
    this.buttons = buttons;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but does not attach here, so the returned view is the layout's own
    // root, which bind expects; attachment, when requested, happens separately.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHomeBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    missingId: {
      id = R.id.buttons;
      RecyclerView buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      return new FragmentHomeBinding((ScrollView) rootView, buttons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
