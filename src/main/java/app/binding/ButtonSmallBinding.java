/*
 * Declares the bindable surface of the button_small layout: four variables (allCaps, background,
 * icon and text) kept in protected fields, which a subclass's setters store and then push to the
 * button. inflate goes through ViewDataBinding.inflateInternal for R.layout.button_small and casts
 * the result to this type.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.privivia.braintrainingapp23.R;

public abstract class ButtonSmallBinding extends ViewDataBinding {
  protected boolean mAllCaps;

  protected Drawable mBackground;

  protected Drawable mIcon;

  protected String mText;

  protected ButtonSmallBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAllCaps(boolean allCaps);

  public abstract void setBackground(Drawable background);

  public abstract void setText(String text);

  public abstract void setIcon(Drawable icon);

  public static ButtonSmallBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component from DataBindingUtil to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ButtonSmallBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ButtonSmallBinding) ViewDataBinding.inflateInternal(inflater, R.layout.button_small, root, attachToRoot, component);
  }

}
