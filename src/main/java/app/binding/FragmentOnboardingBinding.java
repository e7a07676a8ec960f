/*
 * Declares the public view fields of the fragment_onboarding layout, including three nested
 * bindings, for a subclass to fill in from its mapped views. Both inflate methods go through
 * ViewDataBinding.inflateInternal, which inflates the layout and returns the binding made for it,
 * so callers get a concrete subclass typed as this class. The three-argument inflate only supplies
 * the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.privivia.braintrainingapp23.R;

public abstract class FragmentOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final TextView bestCategory;

  @NonNull
  public final AppCompatSeekBar bestScore;

  @NonNull
  public final RecyclerView categoryStats;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  /**
   * Held as a plain view binding rather than a data binding, so it takes no part in rebinding or
   * in pending checks.
   */
  @NonNull
  public final ResultLottieBinding lotties;

  /**
   * An included data binding; OnboardingBinding registers it as contained and runs its bindings
   * during its own pass.
   */
  @NonNull
  public final SpellCheckItemBinding scQuestion;

  @NonNull
  public final LinearLayout optionsContainer;

  /**
   * OnboardingBinding sets this button's text on a full rebind and runs its bindings after its
   * own.
   */
  @NonNull
  public final ButtonSmallBinding buttonSmall;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ViewPager2 viewPager;

  protected FragmentOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView bestCategory, @NonNull AppCompatSeekBar bestScore,
      @NonNull RecyclerView categoryStats, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ResultLottieBinding lotties,
      @NonNull SpellCheckItemBinding scQuestion, @NonNull LinearLayout optionsContainer,
      @NonNull ButtonSmallBinding buttonSmall, @NonNull LinearLayout buttonContainer,
      @NonNull ViewPager2 viewPager) {
    // _localFieldCount tells the base class how many observable fields the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.bestCategory = bestCategory;
    this.bestScore = bestScore;
    this.categoryStats = categoryStats;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.lotties = lotties;
    this.scQuestion = scQuestion;
    this.optionsContainer = optionsContainer;
    this.buttonSmall = buttonSmall;
    this.buttonContainer = buttonContainer;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; the returned binding is the one
    // built for this layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_onboarding, root, attachToRoot, component);
  }
}
