/*
 * Abstract data binding that exposes a single LinearLayout container and passes the binding
 * component, root view and local field count straight to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  protected LayoutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
