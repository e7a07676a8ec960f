/*
 * Declares the abstract binding for one spell-check item. It holds the word's image, the four
 * option text views and the two bound variables: the selected text and the SpellCheckWord. The
 * getters return the stored values. The concrete subclass implements the setters so that they also
 * mark dirty bits and schedule a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.privivia.braintrainingapp23.models.SpellCheckWord;

public abstract class SpellCheckItemBinding extends ViewDataBinding {
    public final TextView firstOption;
    public final TextView secondOption;
    public final TextView thirdOption;
    public final TextView fourthOption;
    public final ImageView image;
    protected String text;
    protected SpellCheckWord word;

    /**
     * Callers pass the views already found by mapBindings, and this constructor only stores them.
     */
    protected SpellCheckItemBinding(final Object bindingComponent, final View root, final int localFieldCount, final TextView firstOption, final TextView secondOption, final TextView thirdOption, final TextView fourthOption, final ImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.fourthOption = fourthOption;
        this.image = image;
    }

    public String getText() {
        return this.text;
    }

    public SpellCheckWord getWord() {
        return this.word;
    }

    public abstract void setText(final String text);

    public abstract void setWord(final SpellCheckWord word);
}
