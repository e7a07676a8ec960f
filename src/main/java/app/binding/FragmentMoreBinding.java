/*
 * Looks up the views of the fragment_more layout and holds them as final fields: five TextViews
 * and a SwitchCompat under a LinearLayout root. inflate builds the view tree and hands it to bind,
 * which finds each child by id in a fixed order and stops at the first one that is missing. The
 * private constructor is reached only through bind, so every instance has all six views present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.privivia.braintrainingapp23.R;

@SuppressWarnings("unchecked")
public final class FragmentMoreBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adSettings;

  @NonNull
  public final TextView rate;

  @NonNull
  public final SwitchCompat reminder;

  @NonNull
  public final TextView settings;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView subscriptionManagement;

  private FragmentMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView adSettings,
      @NonNull TextView rate, @NonNull SwitchCompat reminder, @NonNull TextView settings,
      @NonNull TextView share, @NonNull TextView subscriptionManagement) {
    this.rootView = rootView;
    this.adSettings = adSettings;
    this.rate = rate;
    this.reminder = reminder;
    this.settings = settings;
    this.share = share;
    this.subscriptionManagement = subscriptionManagement;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root the parent's layout
    // params, while the attach itself is done just below. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.ad_settings;
      TextView adSettings = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (adSettings == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.reminder;
      SwitchCompat reminder = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (reminder == null) {
        break missingId;
      }

      id = R.id.settings;
      TextView settings = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.subscription_management;
      TextView subscriptionManagement = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subscriptionManagement == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentMoreBinding((LinearLayout) rootView, adSettings, rate, reminder, settings,
          share, subscriptionManagement);
    }
    // Reached only through a break. The resource name of the missing id, for example that of
    // R.id.rate when that view is absent, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
