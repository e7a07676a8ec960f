/*
 * Holds the views of the fragment_statistics layout: a RecyclerView, two TextViews and an
 * AppCompatSeekBar under a LinearLayout root. inflate creates the view tree and calls bind, which
 * looks up each child by id in turn and throws as soon as one is absent, so an instance exists
 * only when all four views were found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import com.privivia.braintrainingapp23.R;

@SuppressWarnings("unchecked")
public final class FragmentStatisticsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoryStats;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView score;

  @NonNull
  public final AppCompatSeekBar scoreBar;

  private FragmentStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categoryStats, @NonNull TextView name, @NonNull TextView score,
      @NonNull AppCompatSeekBar scoreBar) {
    this.rootView = rootView;
    this.categoryStats = categoryStats;
    this.name = name;
    this.score = score;
    this.scoreBar = scoreBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; the attach happens below only when
    // requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatisticsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when a break leaves the block it names the
    // missing view, such as score_bar if only that one is absent.
    int id;
    missingId: {
      id = R.id.category_stats;
      RecyclerView categoryStats = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (categoryStats == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.score_bar;
      AppCompatSeekBar scoreBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scoreBar == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a LinearLayout.
      return new FragmentStatisticsBinding((LinearLayout) rootView, categoryStats, name, score,
          scoreBar);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
