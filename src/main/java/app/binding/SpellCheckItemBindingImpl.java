/*
 * Shows one spell-check question and colours its four answer options after a selection. setText
 * stores the selected answer and setWord the question, and each sets a dirty bit and schedules a
 * rebind. executeBindings fills the word text, the image and the option labels from the word. It
 * compares each option with the word's correct option and with the selected text, then tints it.
 * An option gets correct when it is the right answer and something is selected, wrong when it was
 * selected but is not right, and the neutral option background otherwise.
 */
package app.binding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privivia.braintrainingapp23.R;
import com.privivia.braintrainingapp23.models.SpellCheckWord;

import java.util.List;

import app.ui.ImageLoader;

public class SpellCheckItemBindingImpl extends SpellCheckItemBinding {
    private static final SparseIntArray sViewsWithIds = null;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The stored bits are 0x1 for text, 0x2 for word and 0x4 for full invalidate. This starts with
     * all bits set, but the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    /**
     * The word text view, taken from slot 2 of the mapped array.
     */
    private final TextView mboundView1;

    public SpellCheckItemBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Seven slots: 0 is the root, 1 the image, 2 the word text, and 3 to 6 the four options in
        // order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, SpellCheckItemBindingImpl.sIncludes, SpellCheckItemBindingImpl.sViewsWithIds));
    }

    private SpellCheckItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        super(bindingComponent, root, 0, (TextView)array[3], (TextView)array[4], (TextView)array[5], (TextView)array[6], (ImageView)array[1]);
        this.mboundView0 = (LinearLayout)array[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView)array[2];
        this.mboundView1.setTag(null);
        this.firstOption.setTag(null);
        this.secondOption.setTag(null);
        this.thirdOption.setTag(null);
        this.fourthOption.setTag(null);
        this.image.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setText(final String text) {
        this.text = text;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Observers get id 12 for text, and setWord reports 14.
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setWord(final SpellCheckWord word) {
        this.word = word;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once, so every branch below compares against the same selection and word.
        final String selectedText = this.text;
        final SpellCheckWord spellCheckWord = this.word;
        // Mask 7 covers text, word and invalidate, which is every stored bit, so hasSelection is
        // recomputed on any rebind.
        long textDirty = dirtyFlags & 7L;
        int hasSelection;
        if (textDirty != 0L) {
            // A null or empty text counts as no selection.
            if ((selectedText != null ? selectedText.length() : 0) > 0) {
                hasSelection = 1;
            } else {
                hasSelection = 0;
            }
            if (textDirty != 0L) {
                // With a selection, 0x40, 0x1000, 0x4000 and 0x4000000 enable the correct-answer
                // checks for the third, second, first and fourth options. Without a selection,
                // those checks are skipped and no option can be marked correct.
                if (hasSelection != 0) {
                    dirtyFlags = dirtyFlags | 0x40L | 0x1000L | 0x4000L | 0x4000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L | 0x800L | 0x2000L | 0x2000000L;
                }
            }
        } else {
            hasSelection = 0;
        }
        // Mask 6 is word or invalidate. A text-only change skips this block and leaves the option
        // texts null, which is why later blocks re-read the options from the word.
        long wordDirty = dirtyFlags & 6L;
        String correctOption = null;
        List<String> options;
        int imageVisibility;
        String wordText;
        String imageUrl;
        String thirdText;
        String secondText;
        String fourthText;
        String firstText;
        if (wordDirty != 0L) {
            // A null word clears the text, the image URL and all four labels.
            if (spellCheckWord != null) {
                wordText = spellCheckWord.getText();
                imageUrl = spellCheckWord.getImage();
                options = spellCheckWord.getOptions();
            } else {
                options = null;
                wordText = null;
                imageUrl = null;
            }
            int imageLength = imageUrl != null ? imageUrl.length() : 0;
            if (options != null) {
                // getFromList returns null for a null list or an index past its end, so a word
                // with fewer than four options leaves the missing labels null.
                secondText = ViewDataBinding.getFromList(options, 1);
                fourthText = ViewDataBinding.getFromList(options, 3);
                firstText = ViewDataBinding.getFromList(options, 0);
                thirdText = ViewDataBinding.getFromList(options, 2);
            } else {
                secondText = null;
                fourthText = null;
                firstText = null;
                thirdText = null;
            }
            int noImage;
            // Null and empty URLs both hide the image, and any other URL shows it.
            if (imageLength == 0) {
                noImage = 1;
            } else {
                noImage = 0;
            }
            if (wordDirty != 0L) {
                dirtyFlags |= noImage != 0 ? 4194304L : 2097152L;
            }
            imageVisibility = noImage != 0 ? View.GONE : View.VISIBLE;
        } else {
            imageVisibility = 0;
            options = null;
            wordText = null;
            secondText = null;
            fourthText = null;
            firstText = null;
            thirdText = null;
            imageUrl = null;
        }
        boolean secondIsCorrect;
        boolean fourthIsCorrect;
        boolean firstIsCorrect;
        boolean thirdIsCorrect;
        // 0x4005040 is the union of the four selection bits set above, so this block runs only
        // when something is selected.
        if ((dirtyFlags & 0x4005040L) != 0L) {
            if (spellCheckWord != null) {
                // Re-read here because a text-only rebind never ran the word block above.
                correctOption = spellCheckWord.getCorrectOption();
                options = spellCheckWord.getOptions();
            }
            if ((dirtyFlags & 0x1000L) != 0L) {
                if (options != null) {
                    secondText = ViewDataBinding.getFromList(options, 1);
                }
                // Compared by equals against the option's label. A null correct option marks no
                // option correct.
                if (correctOption != null) {
                    secondIsCorrect = correctOption.equals(secondText);
                } else {
                    secondIsCorrect = false;
                }
            } else {
                secondIsCorrect = false;
            }
            if ((0x4000000L & dirtyFlags) != 0L) {
                if (options != null) {
                    fourthText = ViewDataBinding.getFromList(options, 3);
                }
                if (correctOption != null) {
                    fourthIsCorrect = correctOption.equals(fourthText);
                } else {
                    fourthIsCorrect = false;
                }
            } else {
                fourthIsCorrect = false;
            }
            if ((dirtyFlags & 0x4000L) != 0L) {
                if (options != null) {
                    firstText = ViewDataBinding.getFromList(options, 0);
                }
                if (correctOption != null) {
                    firstIsCorrect = correctOption.equals(firstText);
                } else {
                    firstIsCorrect = false;
                }
            } else {
                firstIsCorrect = false;
            }
            if ((dirtyFlags & 0x40L) != 0L) {
                if (options != null) {
                    thirdText = ViewDataBinding.getFromList(options, 2);
                }
                if (correctOption != null) {
                    thirdIsCorrect = correctOption.equals(thirdText);
                } else {
                    thirdIsCorrect = false;
                }
            } else {
                thirdIsCorrect = false;
            }
        } else {
            thirdIsCorrect = false;
            fourthIsCorrect = false;
            firstIsCorrect = false;
            secondIsCorrect = false;
        }
        long selectionDirty = dirtyFlags & 7L;
        if (selectionDirty != 0L) {
            // the correct option is only revealed once something has been selected
            if (hasSelection == 0) {
                thirdIsCorrect = false;
            }
            if (hasSelection == 0) {
                secondIsCorrect = false;
            }
            if (hasSelection == 0) {
                firstIsCorrect = false;
            }
            if (hasSelection == 0) {
                fourthIsCorrect = false;
            }
            // Each option now gets exactly one of two bits. The not-correct bits 0x8000, 0x800000,
            // 0x8000000 and 0x200 drive the selected-colour block below.
            if (selectionDirty != 0L) {
                if (thirdIsCorrect) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 7L) != 0L) {
                if (secondIsCorrect) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 7L) != 0L) {
                if (firstIsCorrect) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 7L) != 0L) {
                if (fourthIsCorrect) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            thirdIsCorrect = false;
            fourthIsCorrect = false;
            firstIsCorrect = false;
            secondIsCorrect = false;
        }
        int secondSelectedColor;
        int fourthColor;
        int firstSelectedColor;
        int thirdColor;
        // 0x8808200 is the union of the four not-correct bits, so the wrong or neutral colour is
        // computed only for options that are not marked correct.
        if ((dirtyFlags & 0x8808200L) != 0L) {
            if (spellCheckWord != null) {
                // The options are re-read again for the text-only case, where neither block above
                // may have fetched them.
                options = spellCheckWord.getOptions();
            }
            long secondNotCorrect = dirtyFlags & 0x800000L;
            // This is the default for the third option. It is replaced by the neutral background
            // below unless that option is the selection.
            int thirdColorRes = R.color.wrong;
            if (secondNotCorrect != 0L) {
                if (options != null) {
                    secondText = ViewDataBinding.getFromList(options, 1);
                }
                boolean isSelected;
                // A null selection matches nothing, so every option that is not marked correct
                // keeps the neutral background.
                if (selectedText != null) {
                    isSelected = selectedText.equals(secondText);
                } else {
                    isSelected = false;
                }
                if (secondNotCorrect != 0L) {
                    dirtyFlags |= isSelected ? 1048576L : 524288L;
                }
                secondSelectedColor = isSelected ? ViewDataBinding.getColorFromResource(this.secondOption, R.color.wrong) : ViewDataBinding.getColorFromResource(this.secondOption, R.color.sc_option_bg);
            } else {
                secondSelectedColor = 0;
            }
            long fourthNotCorrect = dirtyFlags & 0x200L;
            if (fourthNotCorrect != 0L) {
                if (options != null) {
                    fourthText = ViewDataBinding.getFromList(options, 3);
                }
                boolean isSelected;
                if (selectedText != null) {
                    isSelected = selectedText.equals(fourthText);
                } else {
                    isSelected = false;
                }
                if (fourthNotCorrect != 0L) {
                    dirtyFlags |= isSelected ? 262144L : 131072L;
                }
                fourthColor = isSelected ? ViewDataBinding.getColorFromResource(this.fourthOption, R.color.wrong) : ViewDataBinding.getColorFromResource(this.fourthOption, R.color.sc_option_bg);
            } else {
                fourthColor = 0;
            }
            long firstNotCorrect = dirtyFlags & 0x8000000L;
            if (firstNotCorrect != 0L) {
                if (options != null) {
                    firstText = ViewDataBinding.getFromList(options, 0);
                }
                boolean isSelected;
                if (selectedText != null) {
                    isSelected = selectedText.equals(firstText);
                } else {
                    isSelected = false;
                }
                if (firstNotCorrect != 0L) {
                    dirtyFlags |= isSelected ? 256L : 128L;
                }
                firstSelectedColor = isSelected ? ViewDataBinding.getColorFromResource(this.firstOption, R.color.wrong) : ViewDataBinding.getColorFromResource(this.firstOption, R.color.sc_option_bg);
            } else {
                firstSelectedColor = 0;
            }
            long thirdNotCorrect = dirtyFlags & 0x8000L;
            if (thirdNotCorrect != 0L) {
                thirdText = options != null ? ViewDataBinding.getFromList(options, 2) : thirdText;
                boolean isSelected;
                if (selectedText != null) {
                    isSelected = selectedText.equals(thirdText);
                } else {
                    isSelected = false;
                }
                if (thirdNotCorrect != 0L) {
                    dirtyFlags |= isSelected ? 16L : 8L;
                }
                if (!isSelected) {
                    thirdColorRes = R.color.sc_option_bg;
                }
                thirdColor = ViewDataBinding.getColorFromResource(this.thirdOption, thirdColorRes);
            } else {
                thirdColor = 0;
            }
        } else {
            thirdColor = 0;
            firstSelectedColor = 0;
            fourthColor = 0;
            secondSelectedColor = 0;
        }
        // Colours combine here. Example: options A, B, C and D with correct option A and selection
        // B give A correct, B wrong, and C and D sc_option_bg. Selecting A gives A correct and
        // leaves the rest neutral, since A never enters the selected-colour block.
        long colorsDirty = dirtyFlags & 7L;
        int firstColor;
        int secondColor;
        if (colorsDirty != 0L) {
            if (fourthIsCorrect) {
                fourthColor = ViewDataBinding.getColorFromResource(this.fourthOption, R.color.correct);
            }
            if (thirdIsCorrect) {
                thirdColor = ViewDataBinding.getColorFromResource(this.thirdOption, R.color.correct);
            }
            secondColor = secondIsCorrect ? ViewDataBinding.getColorFromResource(this.secondOption, R.color.correct) : secondSelectedColor;
            firstColor = firstIsCorrect ? ViewDataBinding.getColorFromResource(this.firstOption, R.color.correct) : firstSelectedColor;
        } else {
            firstColor = 0;
            fourthColor = 0;
            thirdColor = 0;
            secondColor = 0;
        }
        // Texts, image visibility and the image load are refreshed only when the word changed or
        // on a full invalidate. A selection change leaves them as they are.
        if ((dirtyFlags & 6L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, wordText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstOption, firstText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondOption, secondText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdOption, thirdText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthOption, fourthText);
            this.image.setVisibility(imageVisibility);
            ImageLoader.loadImage(this.image, imageUrl);
        }
        // setBackgroundTintList exists from API 21, so earlier devices get no tint.
        // convertColorToColorStateList wraps each colour as a single-colour list.
        if (colorsDirty != 0L && ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.LOLLIPOP) {
            this.firstOption.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(firstColor));
            this.secondOption.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(secondColor));
            this.thirdOption.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(thirdColor));
            this.fourthOption.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(fourthColor));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside both mask 7 and mask 6, so a full invalidate rebinds the texts, the
            // image and the colours.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    static {
        sIncludes = null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 12 and 14 match the notifyPropertyChanged ids. A value of the wrong type throws
        // ClassCastException, and an unknown id returns false.
        if (variableId == 12) {
            setText((String) variable);
        } else if (variableId == 14) {
            setWord((SpellCheckWord) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
