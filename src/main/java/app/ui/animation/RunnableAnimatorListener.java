/*
 * Adapts two optional Runnables to the animator listener interface, running one when an animation
 * starts and the other when it ends.
 */
package app.ui.animation;

import android.animation.Animator;

public final class RunnableAnimatorListener implements Animator.AnimatorListener {
    final Runnable onStart;
    final Runnable onEnd;

    RunnableAnimatorListener(Runnable onStart, Runnable onEnd) {
        this.onStart = onStart;
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A cancelled animator also reports its end, so onEnd runs after a cancel too.
        if (onEnd != null)
            this.onEnd.run();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (onStart != null)
            this.onStart.run();
    }

    @Override
    public void onAnimationCancel(Animator animation) {}

    @Override
    public void onAnimationRepeat(Animator animation) {}
}
