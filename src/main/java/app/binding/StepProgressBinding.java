/*
 * Shows progress as five step images, each switched between an active and an inactive drawable.
 * setProgress, or setVariable with id 10, stores the value, marks bit 0x1 and requests a rebind;
 * invalidateAll marks bit 0x2. executeBindings reads and clears the flags. When either bit is
 * present it compares progress with 1 to 5, picks a drawable for each step and sets all five
 * images.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privivia.braintrainingapp23.R;

public class StepProgressBinding extends StepProgressBaseBinding  {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Only extra_time_text and steps_container are found by id. The five step images and the
        // root fill slots 0 to 5, making eight slots in all.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.extra_time_text, 6);
        viewsWithIds.put(R.id.steps_container, 7);
    }
    // views
    @NonNull
    private final ImageView stepFive;
    @NonNull
    private final ImageView stepFour;
    @NonNull
    private final ImageView stepOne;
    @NonNull
    private final ImageView stepThree;
    @NonNull
    private final ImageView stepTwo;

    public StepProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private StepProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[7]
            );
        // Each step image's mapping tag is cleared right after the image is read out of the array.
        this.stepFive = (ImageView) bindings[5];
        this.stepFive.setTag(null);
        this.stepFour = (ImageView) bindings[4];
        this.stepFour.setTag(null);
        this.stepOne = (ImageView) bindings[1];
        this.stepOne.setTag(null);
        this.stepThree = (ImageView) bindings[3];
        this.stepThree.setTag(null);
        this.stepTwo = (ImageView) bindings[2];
        this.stepTwo.setTag(null);
        // root was stored by the super constructor from slot 0.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 makes the drawables get chosen even if progress never changed, so the first
                // pass shows the images for the default progress of 0, with all steps inactive.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setProgress(int Progress) {
        this.progress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces property 10, matching the id that setVariable accepts.
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that all five comparisons use the same value, even if setProgress runs
        // during the pass.
        int Progress = progress;
        Drawable stepOneDrawable = null;
        Drawable stepTwoDrawable = null;
        Drawable stepThreeDrawable = null;
        Drawable stepFourDrawable = null;
        Drawable stepFiveDrawable = null;

        // Example: with progress 3 the tests for 1, 2 and 3 are false and those for 4 and 5 are
        // true. Steps one to three get the active drawable, and steps four and five get the
        // inactive one.
        if ((dirtyFlags & 0x3L) != 0) {
            // step n shows as active once the progress has reached n
            boolean progressLessThan1 = Progress < 1;
            boolean progressLessThan4 = Progress < 4;
            boolean progressLessThan2 = Progress < 2;
            boolean progressLessThan3 = Progress < 3;
            boolean progressLessThan5 = Progress < 5;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= progressLessThan1 ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= progressLessThan4 ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= progressLessThan2 ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= progressLessThan3 ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= progressLessThan5 ? 0x8L : 0x4L;
            }
            // Each drawable is loaded through AppCompatResources with the image's own context, so
            // it resolves against that view's theme.
            Context stepOneContext = this.stepOne.getContext();
            stepOneDrawable = progressLessThan1 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(stepOneContext, R.drawable.bt_nr_progress_step_inactive)
                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(stepOneContext, R.drawable.bt_nr_progress_step_active);
            Context stepFourContext = this.stepFour.getContext();
            stepFourDrawable = progressLessThan4 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(stepFourContext, R.drawable.bt_nr_progress_step_inactive)
                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(stepFourContext, R.drawable.bt_nr_progress_step_active);
            Context stepTwoContext = this.stepTwo.getContext();
            stepTwoDrawable = progressLessThan2 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(stepTwoContext, R.drawable.bt_nr_progress_step_inactive)
                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(stepTwoContext, R.drawable.bt_nr_progress_step_active);
            Context stepThreeContext = this.stepThree.getContext();
            stepThreeDrawable = progressLessThan3 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(stepThreeContext, R.drawable.bt_nr_progress_step_inactive)
                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(stepThreeContext, R.drawable.bt_nr_progress_step_active);
            stepFiveDrawable = progressLessThan5 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.stepFive.getContext(), R.drawable.bt_nr_progress_step_inactive)
                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.stepFive.getContext(), R.drawable.bt_nr_progress_step_active);
        }
        // All five images are set together, so a progress change from 4 to 2 turns steps three and
        // four back to inactive in one pass.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.stepOne, stepOneDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.stepTwo, stepTwoDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.stepThree, stepThreeDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.stepFour, stepFourDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.stepFive, stepFiveDrawable);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 10) {
            // Unboxing means a null value throws NullPointerException. An id other than 10 returns
            // false and leaves progress unchanged.
            setProgress((Integer) variable);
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
