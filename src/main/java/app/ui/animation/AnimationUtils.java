/*
 * Builds float ValueAnimators that run optional tasks when they start and end, and starts groups
 * of animators at the same time. Every createAnimator overload funnels into the six-argument form,
 * passing null for the tasks it does not take. The animator comes back configured but not started,
 * so the caller decides when it runs.
 */
package app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationUtils {
    private AnimationUtils() {}

    // Default-argument bridge: bits 0x10 and 0x20 of the mask replace the start and end tasks with null.
    public static ValueAnimator createAnimator$default(AnimationUtils utils, float startValue, float endValue, long duration,
                                                       ValueAnimator.AnimatorUpdateListener updateListener,
                                                       Runnable startTask, Runnable endTask, int mask, Object marker) {
        return utils.createAnimator(startValue, endValue, duration, updateListener,
            (mask & 0x10) != 0 ? null : startTask, (mask & 0x20) != 0 ? null : endTask);
    }

    public static ValueAnimator createAnimator(float startValue, float endValue, long duration,
                                               @NonNull ValueAnimator.AnimatorUpdateListener updateListener) {
        return createAnimator(startValue, endValue, duration, updateListener, null, null);
    }

    public static ValueAnimator createAnimator(float startValue, float endValue, long duration,
                                               @NonNull ValueAnimator.AnimatorUpdateListener updateListener,
                                               @Nullable Runnable startTask) {
        return createAnimator(startValue, endValue, duration, updateListener, startTask, null);
    }

    /**
     * The start and end tasks share one RunnableAnimatorListener, which skips whichever is null;
     * the update listener receives each frame's value between startValue and endValue over
     * duration milliseconds.
     */
    public static ValueAnimator createAnimator(float startValue, float endValue, long duration,
                                              @NonNull ValueAnimator.AnimatorUpdateListener updateListener,
                                              @Nullable Runnable startTask, @Nullable Runnable endTask) {
        Intrinsics.checkNotNullParameter(updateListener, "updateListener");
        var animator = ValueAnimator.ofFloat(startValue, endValue);
        animator.addListener(
            new RunnableAnimatorListener(startTask, endTask)
        );
        animator.addUpdateListener(updateListener);
        animator.setDuration(duration);
        Intrinsics.checkNotNullExpressionValue(animator, "animator");
        return animator;
    }

    /**
     * At least one animator is needed, because the first is read directly as the anchor of the
     * set. For animators a, b and c the set becomes play(a).with(b).with(c), so all three begin
     * together.
     */
    public static void playTogether(Animator... animations) {
        Intrinsics.checkNotNullParameter(animations, "animations");
        final var animatorSet = new AnimatorSet();
        final var builder = animatorSet.play(animations[0]);
        for (final var animation: ArraysKt.asList(animations).subList(1, animations.length)) {
            builder.with(animation);
        }
        animatorSet.start();
    }

    /**
     * Single instance of a class whose constructor is private, the kind of receiver
     * createAnimator$default takes.
     */
    public static final AnimationUtils Instance = new AnimationUtils();
}
