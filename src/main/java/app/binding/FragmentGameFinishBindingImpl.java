/*
 * Turns the stage and visible variables into visibility changes on the game-finish views. setStage
 * and setVisible store the value, set a dirty bit in mDirtyFlags under the object lock and ask for
 * a rebind. executeBindings later takes and clears those bits, recomputes only the visibilities
 * that the changed variable affects, then flushes the included scores binding. invalidateAll marks
 * everything dirty and cascades to the included binding, and hasPendingBindings reports pending
 * work in either.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.privivia.braintrainingapp23.R;

public class FragmentGameFinishBindingImpl extends FragmentGameFinishBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots; the list_scores layout included under the root (slot 0) is stored
        // in slot 7 as its own binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"list_scores"},
            new int[] {7},
            new int[] {R.layout.list_scores});
        // Views found by id rather than by tag fill slots 8 to 10, and executeBindings never
        // changes them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background, 8);
        sViewsWithIds.put(R.id.game, 9);
        sViewsWithIds.put(R.id.restart, 10);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x8, the
     * whole-screen bit, so the first pass computes every view.
     */
    private long mDirtyFlags = -1L;

    public FragmentGameFinishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentGameFinishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the base constructor's parameter order. gameName comes
        // from the view with id game, and restartIcon from the view with id restart.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (app.binding.LayoutBaseBinding) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            );
        // Slots 1 to 6 and the root hold the views that executeBindings changes; their tags are
        // cleared after mapBindings has filled the array.
        this.title.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.root.setTag(null);
        this.subtitle.setTag(null);
        // listScores is a binding, not a view, so it is attached as a contained binding instead of
        // having its tag cleared.
        setContainedBinding(this.listScores);
        this.confetti.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone selects every branch in executeBindings,
                // because each mask there (0xe, 0xa, 0xc) includes it.
                mDirtyFlags = 0x8L;
        }
        // Without this call the included scores layout would keep its old state after a full
        // invalidation.
        listScores.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included scores layout also counts, so a caller that waits for
        // no pending work waits for both bindings.
        if (listScores.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setStage(int Stage) {
        this.stage = Stage;
        synchronized(this) {
            // 0x2 falls under masks 0xe and 0xa, so a stage change recomputes the title and the
            // stage-driven views but not the confetti.
            mDirtyFlags |= 0x2L;
        }
        // 9 is the id that setVariable maps back to this setter.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            // 0x4 falls under masks 0xe and 0xc, so the title and the confetti are recomputed and
            // the stage-driven views are left as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The dirty bits are copied and cleared under the lock, so a setter that runs during this
        // pass marks its change for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read into locals once, so every visibility in this pass comes from the
        // same stage and visible values.
        int stage = this.stage;
        boolean visible = this.visible;
        boolean firstStage;
        int scoresVisibility;
        int secondaryButtonVisibility;
        int firstStageVisibility;

        // 0x2 marks a changed stage, 0x4 a changed visible flag
        if ((dirtyFlags & 0xeL) != 0) {
            // Example: stage 2 gives scores VISIBLE and the secondary button GONE; stage 3 makes
            // both VISIBLE; stage 1 or 0 hides both.
            if ((dirtyFlags & 0xaL) != 0) {
                boolean showScores = stage >= 2;
                boolean lastStage = stage == 3;
                dirtyFlags |= showScores ? 0x8000L : 0x4000L;
                dirtyFlags |= lastStage ? 0x20L : 0x10L;
                scoresVisibility = showScores ? View.VISIBLE : View.GONE;
                secondaryButtonVisibility = lastStage ? View.VISIBLE : View.GONE;
            } else {
                scoresVisibility = 0;
                secondaryButtonVisibility = 0;
            }
            // Computed even when only visible changed, because the title below needs it.
            firstStage = stage == 1;
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= firstStage ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                dirtyFlags |= firstStage ? 0x800L : 0x400L;
            }
            // Only stage 1 keeps the primary button, subtitle and container VISIBLE, and any other
            // stage makes them GONE. When only visible changed the value is VISIBLE, but it is not
            // applied.
            if ((dirtyFlags & 0xaL) != 0 && !firstStage) {
                firstStageVisibility = View.GONE;
            } else {
                firstStageVisibility = View.VISIBLE;
            }
        } else {
            firstStageVisibility = 0;
            scoresVisibility = 0;
            secondaryButtonVisibility = 0;
            firstStage = false;
        }

        int confettiVisibility;
        if ((dirtyFlags & 0xcL) != 0) {
            dirtyFlags |= visible ? 0x2000L : 0x1000L;
            // INVISIBLE rather than GONE, so the confetti keeps its space in the layout while
            // hidden.
            confettiVisibility = visible ? View.VISIBLE : View.INVISIBLE;
        } else {
            confettiVisibility = 0;
        }
        if ((dirtyFlags & 0x800L) != 0 && (dirtyFlags & 0xcL) != 0) {
            dirtyFlags |= visible ? 0x2000L : 0x1000L;
        }

        int titleVisibility;
        if ((dirtyFlags & 0xeL) != 0) {
            // The title needs both stage 1 and visible true. Example: stage 1 with visible false
            // leaves it GONE, and stage 2 with visible true also leaves it GONE.
            boolean showTitle = firstStage && visible;
            dirtyFlags |= showTitle ? 0x200L : 0x100L;
            titleVisibility = showTitle ? View.VISIBLE : View.GONE;
        } else {
            titleVisibility = 0;
        }

        if ((dirtyFlags & 0xeL) != 0) {
            this.title.setVisibility(titleVisibility);
        }
        // Only a stage change or a full invalidation reaches these five views; a visible-only
        // change leaves them as the last stage pass set them.
        if ((dirtyFlags & 0xaL) != 0) {
            this.primaryButton.setVisibility(firstStageVisibility);
            this.secondaryButton.setVisibility(secondaryButtonVisibility);
            this.subtitle.setVisibility(firstStageVisibility);
            this.listScores.getRoot().setVisibility(scoresVisibility);
            this.container.setVisibility(firstStageVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.confetti.setVisibility(confettiVisibility);
        }
        // Flushes the included scores binding in the same pass, after its root's visibility has
        // been set above.
        ViewDataBinding.executeBindingsOn(listScores);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 9 and 8 match the ones the setters pass to notifyPropertyChanged. The casts unbox
        // the value, so a null or a value of another type throws instead of returning false.
        if (variableId == 9) {
            setStage((Integer) variable);
        } else if (variableId == 8) {
            setVisible((Boolean) variable);
        } else {
            // Any other id is reported as not handled.
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field is tracked, so no field change asks for a rebind.
        return false;
    }
}
