/*
 * Declares the view fields of the fragment_onboarding_page layout (an image, a text and an
 * included small-button binding) for a subclass to fill in. Its two inflate methods mirror each
 * other: the short form supplies the default binding component, and the long form inflates
 * fragment_onboarding_page through ViewDataBinding.inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privivia.braintrainingapp23.R;

public abstract class FragmentOnboardingPageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * OnboardingPageBinding sets this button's text during a full rebind.
   */
  @NonNull
  public final ButtonSmallBinding buttonSmall;

  @NonNull
  public final TextView text;

  protected FragmentOnboardingPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView image, @NonNull ButtonSmallBinding buttonSmall, @NonNull TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.buttonSmall = buttonSmall;
    this.text = text;
  }

  @NonNull
  public static FragmentOnboardingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_onboarding_page, root, attachToRoot, component);
  }
}
