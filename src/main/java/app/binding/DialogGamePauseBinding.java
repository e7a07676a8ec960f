/*
 * Gives typed access to the four text controls of the dialog_game_pause layout (quit, restart,
 * resume and tutorial) beneath a LinearLayout root. inflate builds the layout and passes its root
 * to bind. bind checks each child by ID in that order and either constructs the binding or throws,
 * naming the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privivia.braintrainingapp23.R;

import androidx.viewbinding.ViewBindings;

public final class DialogGamePauseBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView quitButton;

  @NonNull
  public final TextView restartButton;

  @NonNull
  public final TextView resumeButton;

  @NonNull
  public final TextView tutorialButton;

  private DialogGamePauseBinding(@NonNull LinearLayout rootView, @NonNull TextView quitButton,
      @NonNull TextView restartButton, @NonNull TextView resumeButton,
      @NonNull TextView tutorialButton) {
    this.rootView = rootView;
    this.quitButton = quitButton;
    this.restartButton = restartButton;
    this.resumeButton = resumeButton;
    this.tutorialButton = tutorialButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    // The root here is a LinearLayout, unlike the ConstraintLayout root of DialogExitBinding.
    return rootView;
  }

  @NonNull
  public static DialogGamePauseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGamePauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view but still receives parent, so it can build the root's
    // layout params from the parent. attachToParent then decides the addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_game_pause, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGamePauseBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.quit;
      TextView quitButton = ViewBindings.findChildViewById(rootView, id);
      if (quitButton == null) {
        break missingId;
      }

      id = R.id.restart;
      TextView restartButton = ViewBindings.findChildViewById(rootView, id);
      if (restartButton == null) {
        break missingId;
      }

      id = R.id.resume;
      TextView resumeButton = ViewBindings.findChildViewById(rootView, id);
      if (resumeButton == null) {
        break missingId;
      }

      id = R.id.tutorial;
      TextView tutorialButton = ViewBindings.findChildViewById(rootView, id);
      if (tutorialButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new DialogGamePauseBinding((LinearLayout) rootView, quitButton, restartButton,
          resumeButton, tutorialButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
