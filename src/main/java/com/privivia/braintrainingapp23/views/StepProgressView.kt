/*
 * Shows a daily-progress panel that animates the marker for the current step and, once the user
 * closes it, shrinks the step image and moves the panel up the screen. The constructor's progress
 * picks both the marker view and the step image. The init block starts the marker animation, which
 * ends by swapping in the next step's image and showing the close button. Tapping close fades the
 * backdrop and hides the panel's parts, then a second later runs the shrink-and-move animation.
 */
package com.privivia.braintrainingapp23.views

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import app.binding.DailyProgressViewBinding
import app.ui.animation.AnimationUtils
import app.ui.animation.UiHelper

import com.privivia.braintrainingapp23.R

@SuppressLint("Recycle","CustomViewStyleable")
open class StepProgressView(context: Context, private var progress: Int) :
    ConstraintLayout(context, null, 0) {

    /**
     * There are six images and five marker views: index progress-1 is the current step and index
     * progress is the next one, so with progress capped at 5 no index goes past 5.
     */
    private val stepImageIds = listOf(
        R.drawable.bt_ic_today_training_step_1_l,
        R.drawable.bt_ic_today_training_step_2_l,
        R.drawable.bt_ic_today_training_step_3_l,
        R.drawable.bt_ic_today_training_step_4_l,
        R.drawable.bt_ic_today_training_step_5_l,
        R.drawable.bt_ic_today_training_step_6_l
    )
    /**
     * This is declared before progressViews because properties and the init block run in order,
     * and that list reads its views from this binding.
     */
    val binding = DailyProgressViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val progressViews = listOf(
        binding.pink,
        binding.purple,
        binding.green,
        binding.blue,
        binding.yellow
    )
    private var finishListener: AnimationFinishListener? = null



    init {
        // Progress must be at least 1, since 0 would give index -1 below. Values over 5 are cut to
        // 5 so that the next-step image exists.
        if (progress>5){
            progress = 5
        }

        binding.main.setImageResource(stepImageIds[progress-1])
        binding.close.setOnClickListener {
            dismissPanel(context,this,it)
        }
        // For example, progress 3 shows and animates progressViews[2] (green) with step 3's image,
        // and the end of the animation swaps in step 4's image.
        val target = progressViews[progress-1]
        target.visibility = View.VISIBLE
        startProgressAnimation(this, target)
    }

    interface AnimationFinishListener {
        fun onAnimationFinished()
    }
    open fun setAnimationFinishListener(listener: AnimationFinishListener) {
        finishListener = listener
    }
    companion object{

        // Slides the step marker in diagonally while growing its height, then shows the next step
        private fun startProgressAnimation(panel: StepProgressView, imageView: ImageView) {
            // The value runs from 500 down to 0 over 2 s, so the marker starts 500 px right and
            // 500 px up and ends at its layout position.
            val translateAnimator = AnimationUtils.createAnimator(500f, 0f, 2000L, { animator ->
                val value = animator.animatedValue as Float
                imageView.translationX = value
                imageView.translationY = -value
            })
            val heightAnimator = AnimationUtils.createAnimator(0f, UiHelper.dpToPx(panel.context, 76), 2000L, { animator ->
                val value = animator.animatedValue as Float
                val layoutParams: ViewGroup.LayoutParams = imageView.layoutParams
                layoutParams.height = value.toInt()
                imageView.layoutParams = layoutParams
            }, null, {
                showNextStep(panel)
            })
            val animation = AnimatorSet()
            animation.play(translateAnimator).with(heightAnimator)
            animation.start()
        }
        private fun showNextStep(panel: StepProgressView) {
            // This hides the current marker; the panel's progress value itself stays unchanged.
            panel.progressViews[panel.progress-1].visibility = View.GONE
            panel.binding.main.setImageResource(panel.stepImageIds[panel.progress])
            panel.binding.close.visibility = View.VISIBLE
        }
        /**
         * Runs a second after close: it notifies the finish listener first, then moves the whole
         * panel and shrinks its step image over 1 s.
         */
        private class StepAnimationRunnable(private val panel: StepProgressView, private val context: Context) : Runnable {
            override fun run() {
                panel.finishListener?.onAnimationFinished()
                val imageViewLocation = IntArray(2)
                panel.binding.main.getLocationOnScreen(imageViewLocation)
                val yPosition = imageViewLocation[1]
                // Moves the panel so the step image's top lands 150 dp from the top of the screen.
                // For example, an image at 600 px with 150 dp = 450 px gives -150, a shift of 150
                // px up.
                val targetY = UiHelper.dpToPx(context, 150) - yPosition
                val translateYAnimator = ValueAnimator.ofFloat(0f, targetY.toFloat())
                translateYAnimator.addUpdateListener(TranslationUpdateListener(panel))
                // Shrinks the step image to 1/2.5 of its height, for example 300 px to 120 px.
                // SizeUpdateListener applies each value to both width and height, so the image
                // ends square.
                val sizeAnimator  = ValueAnimator.ofFloat(panel.binding.main.height.toFloat(), panel.binding.main.height.toFloat()/2.5f)
                sizeAnimator.addUpdateListener(SizeUpdateListener(panel))
                sizeAnimator.duration = 1000

                translateYAnimator.duration = 1000
                val animation = AnimatorSet()
                animation.play(translateYAnimator).with(sizeAnimator)
                animation.start()
            }

        }
        private class TranslationUpdateListener(private val panel: StepProgressView) : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                updateTranslation(panel, animation)
            }

            private fun updateTranslation(panel: StepProgressView, animator: ValueAnimator) {
                val value = animator.animatedValue as Float
                panel.translationY = value
            }
        }

        private class SizeUpdateListener(private val panel: StepProgressView) : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                updateHeight(panel, animation)
            }
            private fun updateHeight(panel: StepProgressView, animator: ValueAnimator) {
                val value = animator.animatedValue as Float
                val layoutParams: ViewGroup.LayoutParams = panel.binding.main.layoutParams
                layoutParams.width = value.toInt()
                layoutParams.height = value.toInt()
                panel.binding.main.layoutParams = layoutParams
            }
        }

        /**
         * Hiding the close button also stops further taps from starting this sequence again while
         * it runs.
         */
        private fun dismissPanel(context : Context,panel: StepProgressView,closeButton: View) {
            val animator = UiHelper.createBackgroundColorAnimator(context,panel.binding.root,R.color.black_with_opacity, R.color.transparent)
            animator.start()
            panel.binding.background.visibility = View.GONE
            panel.binding.label.visibility = View.GONE
            closeButton.visibility = View.GONE
            Handler(Looper.getMainLooper()).postDelayed(StepAnimationRunnable(panel,context), 1000)
        }
    }
}
