/*
 * Binds one statistic row: a LinearLayout root holding a name text, a score text and an
 * AppCompatSeekBar for the score. The views are found by id, after inflating
 * R.layout.item_statistic or on an existing root. Lookups go name, score, score_bar, and the first
 * that finds nothing throws a NullPointerException carrying the resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.privivia.braintrainingapp23.R;

import androidx.viewbinding.ViewBindings;

public final class ItemStatisticBinding {
  private final LinearLayout rootView;

  public final TextView name;

  public final TextView score;

  public final AppCompatSeekBar scoreBar;

  private ItemStatisticBinding(LinearLayout rootView, TextView name,
      TextView score, AppCompatSeekBar scoreBar) {
    this.rootView = rootView;
    this.name = name;
    this.score = score;
    this.scoreBar = scoreBar;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemStatisticBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the row's own root is what bind receives; attachToParent true
    // then adds it to parent.
    View root = inflater.inflate(R.layout.item_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemStatisticBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      // The layout id score_bar backs the field scoreBar.
      id = R.id.score_bar;
      AppCompatSeekBar scoreBar = ViewBindings.findChildViewById(rootView, id);
      if (scoreBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast fails with ClassCastException.
      return new ItemStatisticBinding((LinearLayout) rootView, name, score, scoreBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
