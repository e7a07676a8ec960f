/*
 * Holds the two LottieAnimationView children, correct and wrong, of the layout_result_lottie
 * layout under a LinearLayout root. inflate creates the tree and calls bind, which looks up
 * correct and then wrong, and throws a NullPointerException naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.privivia.braintrainingapp23.R;

@SuppressWarnings("unchecked")
public final class ResultLottieBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView correct;

  @NonNull
  public final LottieAnimationView wrong;

  private ResultLottieBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView correct, @NonNull LottieAnimationView wrong) {
    this.rootView = rootView;
    this.correct = correct;
    this.wrong = wrong;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is done below when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_result_lottie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultLottieBinding bind(@NonNull View rootView) {
    // OnboardingBinding calls bind on a view it has already mapped, so this path is also used
    // without inflate.
    int id;
    missingId: {
      id = R.id.correct;
      LottieAnimationView correct = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (correct == null) {
        break missingId;
      }

      id = R.id.wrong;
      LottieAnimationView wrong = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (wrong == null) {
        break missingId;
      }

      // The root view must be a LinearLayout for this cast to succeed.
      return new ResultLottieBinding((LinearLayout) rootView, correct, wrong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
