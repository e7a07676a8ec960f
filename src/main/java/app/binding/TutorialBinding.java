/*
 * Binds the tutorial views under an existing FrameLayout root: two Lottie animations, two
 * ConstraintLayout guidelines, an image and an operation text, each found by id. There is no
 * inflate method, so bind needs a root that has already been inflated. The six lookups run in
 * declaration order, and the first missing id ends them with a NullPointerException naming that
 * resource.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.privivia.braintrainingapp23.R;

import androidx.viewbinding.ViewBindings;

public final class TutorialBinding {
  private final FrameLayout rootView;

  public final LottieAnimationView clickHand;

  public final LottieAnimationView flame;

  public final Guideline guideline;

  public final Guideline secondGuideline;

  public final ImageView image;

  public final TextView operation;

  private TutorialBinding(FrameLayout rootView, LottieAnimationView clickHand,
      LottieAnimationView flame, Guideline guideline,
      Guideline secondGuideline, ImageView image, TextView operation) {
    this.rootView = rootView;
    this.clickHand = clickHand;
    this.flame = flame;
    this.guideline = guideline;
    this.secondGuideline = secondGuideline;
    this.image = image;
    this.operation = operation;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static TutorialBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    missingId: {
      id = R.id.click_hand;
      LottieAnimationView clickHand = ViewBindings.findChildViewById(rootView, id);
      if (clickHand == null) {
        break missingId;
      }

      id = R.id.flame;
      LottieAnimationView flame = ViewBindings.findChildViewById(rootView, id);
      if (flame == null) {
        break missingId;
      }

      id = R.id.guideline;
      // A Guideline is a view in the hierarchy, so findChildViewById finds it like any other
      // child.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The layout id guideline2 backs the field secondGuideline.
      id = R.id.guideline2;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.operation;
      TextView operation = ViewBindings.findChildViewById(rootView, id);
      if (operation == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a FrameLayout or the cast
      // throws ClassCastException.
      return new TutorialBinding((FrameLayout) rootView, clickHand, flame, guideline,
          secondGuideline, image, operation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
