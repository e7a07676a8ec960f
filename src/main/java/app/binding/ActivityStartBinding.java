/*
 * Wraps the activity_start layout in typed references: two image views and a Lottie animation view
 * under a ConstraintLayout root. inflate produces the view tree and hands its root to bind, which
 * resolves each child by id and throws as soon as one is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.privivia.braintrainingapp23.R;

public final class ActivityStartBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageView3;

  public final ImageView imageView4;

  public final LottieAnimationView lottie;

  private ActivityStartBinding(ConstraintLayout rootView, ImageView imageView3,
      ImageView imageView4, LottieAnimationView lottie) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.lottie = lottie;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityStartBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityStartBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout parameters; addView
    // below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityStartBinding bind(View rootView) {
    int id;
    // Lookups run in the order imageView3, imageView4, lottie, and id is reassigned before each
    // one. When a lookup returns null, id names that view and the message reports only the first
    // one missing; with imageView4 absent, for example, the lottie lookup never runs.
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      // The cast takes the layout's top-level view to be a ConstraintLayout.
      return new ActivityStartBinding((ConstraintLayout) rootView, imageView3, imageView4, lottie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
