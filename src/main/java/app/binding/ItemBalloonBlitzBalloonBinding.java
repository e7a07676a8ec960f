/*
 * Exposes the two views of the item_balloon_blitz_balloon layout, a Lottie animation and a text
 * view, through a data-binding class with no bindable variables. The static inflate methods build
 * the layout through ViewDataBinding.inflateInternal, and the first one uses the default
 * DataBindingComponent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.privivia.braintrainingapp23.R;

public abstract class ItemBalloonBlitzBalloonBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView text;

  protected ItemBalloonBlitzBalloonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView lottie, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottie = lottie;
    this.text = text;
  }

  @NonNull
  public static ItemBalloonBlitzBalloonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBalloonBlitzBalloonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root as part of inflation.
    return ViewDataBinding.<ItemBalloonBlitzBalloonBinding>inflateInternal(inflater, R.layout.item_balloon_blitz_balloon, root, attachToRoot, component);
  }
}
