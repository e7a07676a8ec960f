/*
 * Declares the abstract binding type for the game_base layout, plus static factories that inflate
 * it. The three-argument inflate takes the data-binding default component and delegates to the
 * four-argument form. That form inflates R.layout.game_base through inflateInternal and casts the
 * result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privivia.braintrainingapp23.R;

public abstract class GameBaseBinding extends ViewDataBinding {
    protected GameBaseBinding(final Object bindingComponent, final View root, final int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static GameBaseBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GameBaseBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent, final Object bindingComponent) {
        return (GameBaseBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.game_base, viewGroup, attachToParent, bindingComponent);
    }
}
