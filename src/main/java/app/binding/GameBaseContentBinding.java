/*
 * Drives a tutorial screen from two inputs: a GameStatus and an integer progress step. setStatus
 * and setProgress store the value, set a dirty bit and request a rebind. executeBindings later
 * takes and clears the stored bits and derives the keyboard frame's scale, which views are
 * visible, and the title text. It applies them, then runs the pending bindings of the three
 * included layouts. invalidateAll and hasPendingBindings also reach into those included bindings,
 * so the outer and included bindings refresh together. setVariable routes the generic variable ids
 * 7 and 13 to the two setters.
 */
package app.binding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.privivia.braintrainingapp23.R;
import com.privivia.braintrainingapp23.models.GameStatus;

/**
 * Binds status and tutorial progress to a tutorial screen. The stored dirty bits are 0x8 for
 * status, 0x20 for progress and 0x40 for a full invalidate. Bits from 0x80 up are set only on the
 * local copy in executeBindings to choose branches, and are never stored.
 */
public class GameBaseContentBinding extends GameBalloonBlitzBinding {
    /**
     * Included layouts keyed by parent slot: button_small sits under the root into slot 10,
     * layout_progress_step under slot 1 into slot 8, and layout_bb_keyboard under slot 2 into slot
     * 9.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the barrier and sky view ids to slots 11 and 12, so mapBindings can find them by id.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x40 before
     * the first pass.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;
    private final FrameLayout mboundView2;
    private final ConstraintLayout mboundView3;
    private final LottieAnimationView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;

    public GameBaseContentBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: 0 to 7 are views inside this layout, 8 to 10 are the included bindings,
        // and 11 and 12 are the id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    /**
     * Any value, including null, is stored. Null is neither PLAYING nor TUTORIAL, so
     * executeBindings treats it as not playing at full scale.
     */
    @Override
    public void setStatus(GameStatus status) {
        this.status = status;
        synchronized(this) {
           mDirtyFlags |= 0x8L;
        }
        // Observers receive 7 for status; setProgress reports 13 for progress.
        notifyPropertyChanged(7);
        // requestRebind schedules executeBindings rather than running it, so several setter calls
        // before the next frame merge into one pass over the combined bits.
        super.requestRebind();
    }

    private GameBaseContentBinding(DataBindingComponent bindingComponent, View root, Object[] array) {
        super(bindingComponent, root, 3, (Barrier)array[11], (ImageTextBinding)array[9], (ButtonSmallBinding)array[10], (StepProgressBaseBinding)array[8], (FrameLayout)array[12], (LinearLayout)array[1], (TextView)array[7]);
        // screen is the keyboard binding in slot 9. setContainedBinding makes this binding its
        // container, so rebind requests from it are forwarded here.
        setContainedBinding(screen);
        mboundView0 = (ConstraintLayout)array[0];
        mboundView0.setTag(null);
        mboundView2 = (FrameLayout)array[2];
        mboundView2.setTag(null);
        mboundView3 = (ConstraintLayout)array[3];
        mboundView3.setTag(null);
        mboundView4 = (LottieAnimationView)array[4];
        mboundView4.setTag(null);
        mboundView5 = (TextView)array[5];
        mboundView5.setTag(null);
        mboundView6 = (TextView)array[6];
        mboundView6.setTag(null);
        setContainedBinding(this.buttonSmall);
        setContainedBinding(this.stepProgress);
        this.contentLayout.setTag(null);
        this.title.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setTimeLeft(int timeLeft) {
        // Stores the value only. It sets no dirty bit, requests no rebind, and executeBindings
        // never reads it, so the views do not change from this call.
        this.timeLeft = timeLeft;
    }

    @Override
    public void setProgress(int progress) {
        this.progress = progress;
        synchronized(this) {
           mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits, which schedule another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GameStatus status = this.status;
        int progress = this.progress;
        // Mask 0x68 covers status, progress and invalidate, so isPlaying is recomputed whenever
        // either variable changes.
        long statusDirty = dirtyFlags & 0x68L;
        int isPlaying;
        float scale;
        if (statusDirty != 0L) {
            if (status == GameStatus.PLAYING) {
                isPlaying = 1;
            } else {
                isPlaying = 0;
            }
            if (statusDirty != 0L) {
                if (isPlaying != 0) {
                    // Playing sets 0x1000 and 0x10000. Otherwise 0x800 and 0x8000 enable the later
                    // progress-based progress step and keyboard checks.
                    dirtyFlags = dirtyFlags | 0x1000L | 0x10000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800L | 0x8000L;
                }
            }
            // 0x48 is status or invalidate. A progress-only change skips this and leaves scale at
            // 0, but that value is never applied, because the setScaleX check uses the same mask.
            long tutorialDirty = dirtyFlags & 0x48L;
            if (tutorialDirty != 0L) {
                int isTutorial;
                if (status == GameStatus.TUTORIAL) {
                    isTutorial = 1;
                } else {
                    isTutorial = 0;
                }
                if (tutorialDirty != 0L) {
                    dirtyFlags |= isTutorial != 0 ? 262144L : 131072L;
                }
                // the keyboard is shrunk while the tutorial runs
                if (isTutorial != 0) {
                    scale = 0.75F;
                } else {
                    scale = 1.0F;
                }
            } else {
                scale = 0.0F;
            }
        } else {
            scale = 0.0F;
            isPlaying = 0;
        }
        // 0x60 is progress or invalidate. The visibilities are only applied under the same mask,
        // so the placeholder zeros in the else branch never reach a view.
        long progressDirty = dirtyFlags & 0x60L;
        int hiddenVisibility = View.GONE;
        int isFirstStep;
        int belowThreeVisibility;
        int belowFiveVisibility;
        int belowFourVisibility;
        if (progressDirty != 0L) {
            int belowThree;
            // Example: progress 3 hides mboundView4 and mboundView6 but keeps mboundView5,
            // mboundView3, buttonSmall and the title visible. From progress 5 on, all of them
            // are GONE.
            if (progress < 3) {
                belowThree = 1;
            } else {
                belowThree = 0;
            }
            if (progress == 1) {
                isFirstStep = 1;
            } else {
                isFirstStep = 0;
            }
            int belowFive;
            if (progress < 5) {
                belowFive = 1;
            } else {
                belowFive = 0;
            }
            int belowFour;
            if (progress < 4) {
                belowFour = 1;
            } else {
                belowFour = 0;
            }
            if (progressDirty != 0L) {
                dirtyFlags |= belowThree != 0 ? 4194304L : 2097152L;
            }
            // 0x400 marks step 1 and 0x200 marks any other step. 0x200 is what later enables the
            // step-2 check and the title lookup for steps 3 and beyond.
            if ((dirtyFlags & 0x60L) != 0L) {
                if (isFirstStep != 0) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x60L) != 0L) {
                dirtyFlags |= belowFive != 0 ? 268435456L : 134217728L;
            }
            if ((dirtyFlags & 0x60L) != 0L) {
                dirtyFlags |= belowFour != 0 ? 16777216L : 8388608L;
            }
            if (belowThree != 0) {
                belowThreeVisibility = View.VISIBLE;
            } else {
                belowThreeVisibility = View.GONE;
            }
            if (belowFive != 0) {
                belowFiveVisibility = View.VISIBLE;
            } else {
                belowFiveVisibility = View.GONE;
            }
            belowFourVisibility = belowFour != 0 ? View.VISIBLE : View.GONE;
        } else {
            belowFiveVisibility = 0;
            belowThreeVisibility = 0;
            belowFourVisibility = 0;
            isFirstStep = 0;
        }
        int showProgressStep;
        int isSecondStep;
        int showKeyboard;
        // Outside play, the progress step shows only for progress above 3, and the keyboard only at
        // exactly 3.
        if ((dirtyFlags & 0x8a00L) != 0L) {
            // 0x800 is set only when status bits were dirty and the status is not PLAYING. Every
            // progress change also falls inside mask 0x68, so 0x800 is present whenever progress
            // changed while not playing.
            if ((dirtyFlags & 0x800L) != 0L && progress > 3) {
                showProgressStep = 1;
            } else {
                showProgressStep = 0;
            }
            // Example: progress 2 sets 0x4000000 and later yields bb_tutorial_2. Progress 4 sets
            // 0x2000000, which routes to the bb_tutorial_3 or bb_tutorial_4 lookup.
            long secondStepDirty = dirtyFlags & 0x200L;
            if (secondStepDirty != 0L) {
                if (progress == 2) {
                    isSecondStep = 1;
                } else {
                    isSecondStep = 0;
                }
                if (secondStepDirty != 0L) {
                    if (isSecondStep != 0) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
            } else {
                isSecondStep = 0;
            }
            // 0x8000 means status bits were dirty and the status is not PLAYING. While playing,
            // this check is skipped because the keyboard is forced visible below.
            if ((0x8000L & dirtyFlags) != 0L) {
                if (progress == 3) {
                    showKeyboard = 1;
                } else {
                    showKeyboard = 0;
                }
                if ((dirtyFlags & 0x2000000L) != 0L) {
                    if (showKeyboard != 0) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            } else {
                showKeyboard = 0;
            }
        } else {
            // With none of the step bits set, both values stay 0 here, but isPlaying can still
            // turn them on in the next block.
            isSecondStep = 0;
            showKeyboard = 0;
            showProgressStep = 0;
        }
        long visibilityDirty = dirtyFlags & 0x68L;
        int progressStepVisibility;
        int keyboardVisibility;
        if (visibilityDirty != 0L) {
            // While playing, the keyboard and progress step are both visible at any progress.
            if (isPlaying != 0) {
                showProgressStep = 1;
            }
            if (isPlaying != 0) {
                showKeyboard = 1;
            }
            if (visibilityDirty != 0L) {
                dirtyFlags |= showProgressStep != 0 ? 1048576L : 524288L;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                dirtyFlags |= showKeyboard != 0 ? 16384L : 8192L;
            }
            // Example: not playing with progress 4 shows the progress step and hides the
            // keyboard. Progress 3 does the reverse.
            progressStepVisibility = showProgressStep != 0 ? View.VISIBLE : View.GONE;
            keyboardVisibility = showKeyboard != 0 ? View.VISIBLE : hiddenVisibility;
        } else {
            progressStepVisibility = 0;
            keyboardVisibility = 0;
        }
        long thirdStepDirty = dirtyFlags & 0x2000000L;
        String tutorialText = null;
        String stepText;
        if (thirdStepDirty != 0L) {
            int isThirdStep;
            if (progress == 3) {
                isThirdStep = 1;
            } else {
                isThirdStep = 0;
            }
            if (thirdStepDirty != 0L) {
                if (isThirdStep != 0) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // Reached only when the progress changed and is neither 1 nor 2.
            stepText = this.title.getResources().getString(isThirdStep != 0 ? R.string.bb_tutorial_3 : R.string.bb_tutorial_4);
        } else {
            stepText = null;
        }
        if ((dirtyFlags & 0x200L) != 0L) {
            if (isSecondStep != 0) {
                stepText = this.title.getResources().getString(R.string.bb_tutorial_2);
            }
        } else {
            // Without 0x200 the progress is 1 or unchanged. Any text picked above is then dropped.
            stepText = null;
        }
        // stepDirty reuses the 0x60 mask, so the title text and the six progress-driven
        // visibilities are written together, and only when progress changed or on a full
        // invalidate.
        long stepDirty = dirtyFlags & 0x60L;
        if (stepDirty != 0L) {
            // Resulting title text: progress 1 gives bb_tutorial_1, 2 gives bb_tutorial_2, 3 gives
            // bb_tutorial_3, and any other progress gives bb_tutorial_4.
            tutorialText = isFirstStep != 0 ? this.title.getResources().getString(R.string.bb_tutorial_1) : stepText;
        }
        // setScaleX and setScaleY exist from API 11, hence the SDK guard. The 0x48 mask makes sure
        // scale came from the tutorial branch rather than a 0 placeholder.
        if ((0x48L & dirtyFlags) != 0L && ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
            this.mboundView2.setScaleX(scale);
            this.mboundView2.setScaleY(scale);
        }
        // Runs on any status, progress or invalidate change, so the keyboard frame and the
        // progress step are re-shown or hidden whenever either input moves.
        if ((0x68L & dirtyFlags) != 0L) {
            this.mboundView2.setVisibility(keyboardVisibility);
            this.stepProgress.getRoot().setVisibility(progressStepVisibility);
        }
        if (stepDirty != 0L) {
            // Example with progress 4: mboundView3, buttonSmall and the title stay VISIBLE, while
            // mboundView5, mboundView4 and mboundView6 are GONE.
            this.mboundView3.setVisibility(belowFiveVisibility);
            this.mboundView4.setVisibility(belowThreeVisibility);
            this.mboundView5.setVisibility(belowFourVisibility);
            this.mboundView6.setVisibility(belowThreeVisibility);
            this.buttonSmall.getRoot().setVisibility(belowFiveVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, tutorialText);
            this.title.setVisibility(belowFiveVisibility);
        }
        // Only invalidateAll stores 0x40, so the button caption and the all-caps setting are
        // pushed on the first pass after construction or after a full invalidate, not on each
        // setter call.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.buttonSmall.setAllCaps(false);
            this.buttonSmall.setText(this.getRoot().getResources().getString(R.string.next));
        }
        // The included bindings run after this binding has set its own views.
        ViewDataBinding.executeBindingsOn(this.stepProgress);
        ViewDataBinding.executeBindingsOn(this.screen);
        ViewDataBinding.executeBindingsOn(this.buttonSmall);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or any of the three included ones has dirty bits.
        // The lock covers only this binding's own flags.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.stepProgress.hasPendingBindings()) {
            return true;
        }
        if (this.screen.hasPendingBindings()) {
            return true;
        }
        if (this.buttonSmall.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x40 is set. Every mask above includes it, so status and progress are both
            // rebound.
            mDirtyFlags = 64L;
        }
        // The included bindings are invalidated too, so a full rebind also refreshes the progress
        // step, the keyboard (screen) and the button layouts.
        this.stepProgress.invalidateAll();
        this.screen.invalidateAll();
        this.buttonSmall.invalidateAll();
        this.requestRebind();
    }

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(13)).setIncludes(0, new String[] { "button_small" }, new int[] { 10 }, new int[] { R.layout.button_small });
        GameBaseContentBinding.sIncludes.setIncludes(1, new String[] { "layout_progress_step" }, new int[] { 8 }, new int[] { R.layout.layout_progress_step });
        GameBaseContentBinding.sIncludes.setIncludes(2, new String[] { "layout_bb_keyboard" }, new int[] { 9 }, new int[] { R.layout.layout_bb_keyboard });
        (sViewsWithIds = new SparseIntArray()).put(R.id.base_game_barrier, 11);
        GameBaseContentBinding.sViewsWithIds.put(R.id.sky, 12);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 7 and 13 are the same ids the setters pass to notifyPropertyChanged, and an unknown id
        // returns false. A null progress throws NullPointerException when the Integer is unboxed.
        if (variableId == 7) {
            setStatus((GameStatus) variable);
        } else if (variableId == 13) {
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
