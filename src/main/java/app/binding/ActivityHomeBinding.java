/*
 * Holds typed references for the activity_home layout: inflate builds the view tree and bind looks
 * up the one required child, the navigation host container. bind then pairs that child with the
 * ConstraintLayout root that getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.privivia.braintrainingapp23.R;

public final class ActivityHomeBinding {
  private final ConstraintLayout rootView;

  public final FragmentContainerView navHostFragment;

  private ActivityHomeBinding(ConstraintLayout rootView,
      FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityHomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so the parent only supplies layout
    // parameters. Attaching happens below with addView, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityHomeBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of the labeled block, past the return, to the exception; id still
    // holds the lookup that failed, and its resource name goes into the message.
    missingId: {
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      return new ActivityHomeBinding((ConstraintLayout) rootView, navHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
