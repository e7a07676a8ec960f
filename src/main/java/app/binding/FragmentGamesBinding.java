/*
 * Gives typed access to the two RecyclerViews of the games screen, gameCategories and todayGames.
 * It inflates R.layout.fragment_games into a binding of this type, using the default binding
 * component unless the caller passes one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privivia.braintrainingapp23.R;

public abstract class FragmentGamesBinding extends ViewDataBinding {
  public final RecyclerView gameCategories;

  public final RecyclerView todayGames;

  protected FragmentGamesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView gameCategories, RecyclerView todayGames) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameCategories = gameCategories;
    this.todayGames = todayGames;
  }

  public static FragmentGamesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated views to root; false uses root only for the layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGamesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentGamesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_games, root, attachToRoot, component);
  }
}
