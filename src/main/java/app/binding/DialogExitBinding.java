/*
 * Binds the four views of the dialog_exit layout to final fields: an icon, a title text, and yes
 * and no controls. Either inflate overload builds the layout and passes the root to bind. bind
 * resolves each child by ID in a fixed order and throws if one is absent.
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

public final class DialogExitBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView exitIcon;

  @NonNull
  public final ImageView noButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView yesButton;

  private DialogExitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView exitIcon,
      @NonNull ImageView noButton, @NonNull TextView titleText, @NonNull TextView yesButton) {
    this.rootView = rootView;
    this.exitIcon = exitIcon;
    this.noButton = noButton;
    this.titleText = titleText;
    this.yesButton = yesButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; attaching happens through addView, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.exit_icon;
      ImageView exitIcon = ViewBindings.findChildViewById(rootView, id);
      if (exitIcon == null) {
        break missingId;
      }

      // The no control is looked up as an ImageView, unlike the yes control, which is a TextView.
      id = R.id.no;
      ImageView noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      // titleText comes from the view with ID textView8.
      id = R.id.textView8;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      return new DialogExitBinding((ConstraintLayout) rootView, exitIcon, noButton, titleText,
          yesButton);
    }
    // Reached only through a break, with id set to the first missing view's ID; getResourceName
    // turns that ID into the resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
