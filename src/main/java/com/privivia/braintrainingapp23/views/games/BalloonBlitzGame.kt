/*
 * Runs a balloon game: sums float up on balloons, and the player types an answer on an on-screen
 * keypad to burst a balloon whose sum matches. The game view inflates its layout and hands the
 * balloon container and the screen size to the Balloon companion. It then runs a five-step
 * tutorial before the countdown starts a self-rescheduling chain that adds a balloon every 1.7
 * seconds. Balloon state (pooled frames, sizes, sky, context, handler) lives in that companion, so
 * setScreenMeasurement and setSky must run before addNewBalloon, and finish clears it when the
 * game ends or is quit. Each Enter press scores the answer and moves a five-answer streak that
 * grants ten extra seconds.
 */
package com.privivia.braintrainingapp23.views.games

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.children

import app.binding.GameBalloonBlitzBinding
import app.binding.ItemBalloonBlitzBalloonBinding
import app.ui.animation.AnimationUtils
import app.ui.animation.Calculation
import app.ui.animation.GameStats
import app.ui.animation.UiHelper

import com.airbnb.lottie.LottieAnimationView
import com.privivia.braintrainingapp23.R
import com.privivia.braintrainingapp23.activities.HomeActivity
import com.privivia.braintrainingapp23.models.Game
import com.privivia.braintrainingapp23.models.GameStatus
import com.privivia.braintrainingapp23.views.BaseGameView

import kotlin.random.Random

@SuppressLint("ViewConstructor")
class BalloonBlitzGame(
    activity: Activity,
    gameListener: BaseGameView.GameStatusListener,
    skipTutorial: Boolean,
    root: ViewGroup,
) :
    BaseGameView(
        activity,
        gameListener,
        skipTutorial,
        root,
    ) {
    /**
     * Inflated into the base view's root and attached at once; the time display starts at zero
     * until the base class updates it.
     */
    private val mBinding = GameBalloonBlitzBinding.inflate(
        LayoutInflater.from(activity), binding?.root as ViewGroup, true
    ).apply {
        setTimeLeft(0)
    }

    /**
     * Each constant maps a colour to a balloon drawable; addNewBalloon picks one at random as the
     * background of the sum text.
     */
    enum class Balloon(@DrawableRes val resId: Int) {
        BLUE(R.drawable.bt_bb_balloon_blue),
        GREEN(R.drawable.bt_bb_balloon_green),
        PURPLE(R.drawable.bt_bb_balloon_purple),
        YELLOW(R.drawable.bt_bb_balloon_yellow);

        companion object {
            /**
             * Shared by every game instance: frames are created once, reused while detached, and
             * only dropped by finish.
             */
            @SuppressLint("StaticFieldLeak")
            private val BALLOONS = mutableListOf<FrameLayout>()

            // all in pixel
            private var screenWidth = 0
            private var screenHeight = 0
            private var balloonHeight = 0
            private var balloonWidth = 0
            // in millisecond
            private const val ADDING_INTERVAL = 1700L
            private const val FLY_DURATION = 20000L

            @SuppressLint("StaticFieldLeak")
            private var sky: ViewGroup? = null

            @SuppressLint("StaticFieldLeak")
            private var context: Context? = null

            /**
             * Runs on the main looper, so each delayed addNewBalloon touches views on the UI
             * thread.
             */
            private val handler = Handler(Looper.getMainLooper())

            /**
             * Places a frame just below the bottom edge at a random horizontal slot. Integer
             * division centres the frame on the balloon when the frame is larger than the
             * drawable. With screenHeight 2000, balloonHeight 441 and a frame height of 500,
             * translationY is 2000 + 441 - 59/2 = 2412.
             */
            private fun setInitialPosition(target: FrameLayout) {
                target.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                target.translationX = calculateRandomNumber(screenWidth - balloonWidth) -
                        (target.width - balloonWidth).div(2)
                target.translationY = screenHeight.toFloat() + balloonHeight - (target.height - balloonHeight)
                    .div(2)
            }

            private var balloonCount = 0
            /**
             * Rotates by balloonCount through left (0–40%), right (60–100%) and middle (30–70%)
             * bands so consecutive balloons do not stack. With width 1000 and a count of 4, 4 % 3
             * = 1 gives an x between 600 and 1000.
             */
            private fun calculateRandomNumber(width: Int): Float {
                return when (balloonCount % 3) {
                    0 -> {
                        width * Random.nextDouble(0.0, 0.4).toFloat()
                    }

                    1 -> {
                        width * Random.nextDouble(0.6, 1.0).toFloat()
                    }

                    2 -> {
                        width * Random.nextDouble(0.3, 0.7).toFloat()
                    }

                    else -> {
                        width * 1f
                    }
                }
            }

            fun addNewBalloon() {
                // After finish sets sky to null, the next scheduled call stops here, which ends
                // the chain.
                sky ?: return
                // A new countdown (a restart) takes over from the call still pending, so one chain
                // adds the balloons.
                handler.removeCallbacksAndMessages(null)
                // Reuses any frame already removed from the sky; only creates a new one while the
                // pool has fewer than 15.
                val balloon =
                    BALLOONS.firstOrNull { it.parent == null } ?: if (BALLOONS.size >= 15) null
                    else {
                        Log.d("BalloonBlitzGame", "new balloon added")
                        FrameLayout(sky?.context!!).apply {
                            ItemBalloonBlitzBalloonBinding.inflate(
                                LayoutInflater.from(Balloon.context), this, true
                            )
                            BALLOONS.add(this)
                        }
                    }
                balloon ?: return
                balloonCount += 1

                // reset transparency
                balloon.alpha = 1.0f
                // The text is hidden until after layout, so a sum is not shown at a wrong position
                // before setInitialPosition runs.
                balloon.findViewById<TextView>(R.id.text)
                    ?.setBackgroundResource(Balloon.values().random().resId)
                // hide view during it handle the calculation text
                balloon.findViewById<TextView>(R.id.text).visibility = View.GONE
                // add balloon to sky
                sky?.addView(balloon, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ))

                // Posted so the frame has been measured; setInitialPosition and the fly target
                // both depend on balloon.height.
                balloon.post {
                    setInitialPosition(balloon)
                    // show view after handle calculation text
                    balloon.findViewById<TextView>(R.id.text).visibility = View.VISIBLE
                    // Flies from below the screen to fully above it over 20 seconds. The update
                    // stops the animator once the frame was detached, for example after a burst.
                    AnimationUtils.createAnimator(balloon.translationY,
                        -balloon.height.toFloat(),
                        FLY_DURATION,
                        { animator ->
                            if (balloon.parent == null) {
                                animator.cancel()
                            }
                            val value = animator.animatedValue as Float
                            // Once the frame's top has passed above the screen, the balloon turns
                            // half transparent; checkValue then ignores it, so balloons leaving
                            // the screen cannot be burst.
                            if (value < -balloon.height.minus(balloonHeight).div(2)) {
                                // balloon partly off screen => half transparency
                                balloon.alpha = 0.5f
                            }
                            balloon.translationY = value
                        },
                        {
                            // A fresh Calculation built from 0 and 20 becomes the balloon's text;
                            // checkValue later evaluates this same string.
                            val calculation = Calculation(0, 20)
                            balloon.findViewById<TextView>(R.id.text)?.text = calculation.toString()
                        },
                        {
                            // When the flight ends, the balloon leaves the sky and its frame
                            // becomes free for reuse.
                            removeBalloon(balloon)
                        })
                        // start anim
                        .start()
                }

                // delay for ADDING_INTERVAL before adding the next balloon
                handler.postDelayed(::addNewBalloon, ADDING_INTERVAL)
            }

            /**
             * Returns true after bursting at most one balloon. Sorting by translationY puts the
             * highest balloon first, so when two share an answer the one nearest the top bursts. A
             * text that evaluates to null never matches.
             */
            fun checkValue(activity: Activity, value: Int): Boolean {
                BALLOONS.sortedBy { it.translationY }
                    .forEach { balloon ->
                        if (balloon.alpha != 0.5f && balloon.findViewById<TextView>(R.id.text).visibility == View.VISIBLE) {
                            val matched = Calculation.Companion.evaluate(
                                balloon.findViewById<TextView>(R.id.text).text.toString()
                            )?.toInt().let { it == value }
                            if (matched) {
                                // Hiding the text keeps the same balloon from matching again while
                                // the burst animation plays.
                                balloon.findViewById<TextView>(R.id.text).visibility = View.GONE
                                balloon.findViewById<LottieAnimationView>(R.id.lottie).playAnimation()
                                balloon.findViewById<LottieAnimationView>(R.id.lottie)
                                    .addAnimatorListener(object : Animator.AnimatorListener {
                                        override fun onAnimationStart(animation: Animator) {}

                                        override fun onAnimationEnd(animation: Animator) {
                                            // A reused frame gets a new listener at its next burst.
                                            animation.removeListener(this)
                                            removeBalloon(balloon)
                                        }

                                        override fun onAnimationCancel(animation: Animator) {}

                                        override fun onAnimationRepeat(animation: Animator) {}
                                    })
                                (activity as HomeActivity).playCachedFile("balloon_blitz_burst.wav")
                                return true
                            }
                        }
                    }
                return false
            }

            /**
             * Detaching is what frees the frame: addNewBalloon treats parent == null as available.
             */
            fun removeBalloon(balloon: FrameLayout) {
                sky?.removeView(balloon)
                Log.d("BalloonBlitzGame", "balloon removed")
            }

            /**
             * Drops the pooled frames and the references to sky and context so the next game
             * starts from an empty state.
             */
            fun finish() {
                BALLOONS.clear()
                sky?.removeAllViews()
                sky = null
                context = null
            }

            fun setScreenMeasurement(context: Context, width: Int, height: Int) {
                this.context = context
                screenWidth = width
                screenHeight = height
                // Fixed balloon drawable size converted to pixels; setInitialPosition and the fade
                // threshold use these.
                balloonHeight = UiHelper.dpToPx(context, 147).toInt()
                balloonWidth = UiHelper.dpToPx(context, 96).toInt()
            }

            fun setSky(view: FrameLayout) {
                sky = view
            }
        }
    }

    init {
        // screenWidth and screenHeight come from the base view and are shared with the Balloon
        // companion before any balloon is added.
        Balloon.setScreenMeasurement(context, screenWidth, screenHeight)
        with(mBinding.balloonContainer) {
            Balloon.setSky(this)
        }
        // The tutorial is skipped only when skipTutorial is set and this game was played before.
        if (skipTutorial && GameStats(context).getPlayCount(Game.BALLOON_BLITZ.name) > 0) {
            finishTutorial()
        } else {
            startTutorial()
        }
    }

    override fun gameStatusChanged(gameStatus: GameStatus) {
        super.gameStatusChanged(gameStatus)
        // Passes the status to the layout binding so its views can react to it.
        mBinding.setStatus(gameStatus)
    }

    override fun quitGame() {
        super.quitGame()
        // Clearing the companion here also stops the adding chain, because the pending call finds
        // no sky.
        Balloon.finish()
    }

    override fun finishGame() {
        super.finishGame()
        Balloon.finish()
    }

    override fun showCountdownForStart() {
        // Clears any input left from the tutorial and starts the balloon chain along with the
        // intro animations.
        super.showCountdownForStart()
        mBinding.screen.label.text = ""
        // Ends the tutorial step counter at its last step before play begins.
        mBinding.progress = 5
        Balloon.addNewBalloon()
        // move the content into place, fade the extra time text and empty the progress
        AnimationUtils.playTogether(
            AnimationUtils.createAnimator(
                mBinding.contentLayout.translationY, mBinding.barrier.translationY, 2000L,
                { animator ->
                    val value = animator.animatedValue as Float
                    mBinding.contentLayout.translationY = value
                }),
            AnimationUtils.createAnimator(1.5f, 1f, 2000L, { animator ->
                val value = animator.animatedValue as Float
                mBinding.contentLayout.scaleX = value
                mBinding.contentLayout.scaleY = value
            }),
            AnimationUtils.createAnimator(1f, 0f, 2000L, { animator ->
                val value = animator.animatedValue as Float
                mBinding.stepProgress.extraTimeText.alpha = value
            }, null, {
                // Alpha is reset to 1 after hiding so the text is fully opaque when a streak shows
                // it again.
                mBinding.stepProgress.extraTimeText.visibility = View.INVISIBLE
                mBinding.stepProgress.extraTimeText.alpha = 1.0f
            }),
            AnimationUtils.createAnimator(5f, 0f, 2000L, { animator ->
                val value = animator.animatedValue as Float
                mBinding.stepProgress.progress = value.toInt()
            }))
    }

    override fun addScoreBoard() {
        super.addScoreBoard()
        scoreboardContainer?.run {
            // Posted so the container's height is known; the padding keeps the extra-time text
            // below the scoreboard.
            post {
                mBinding.stepProgress.extraTimeText.setPadding(0, scoreboardContainer!!.height, 0, 0)
            }
        }
    }

    override fun addSkipButton() {
        super.addSkipButton()
        skipBtnContainer?.run {
            post {
                // Same padding rule as addScoreBoard, here for the skip button's height.
                mBinding.stepProgress.extraTimeText.setPadding(0, skipBtnContainer!!.height, 0, 0)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun onKeyboardClicked(button: AppCompatButton) {
        // The Enter key is recognised by its label. An empty label throws NumberFormatException,
        // which is caught, so pressing Enter with no input does nothing.
        if (button.text == context.getString(R.string.enter)) {
            try {
                val value = (mBinding.screen.label.text as String).toInt()
                val matched = Balloon.checkValue(activity, value)
                // Reuses the icon's click handler set in startGame to clear the typed answer.
                mBinding.screen.icon.callOnClick()
                result(matched)
            } catch (_: NumberFormatException) {
            }
        } else {
            // Any other key appends its text, so digits build the number left to right.
            mBinding.screen.label.text = "${mBinding.screen.label.text}${button.text}"
        }
    }

    override fun startGame() {
        super.startGame()
        (mBinding.screen.root as ViewGroup).children.filterIsInstance<AppCompatButton>().forEach { button ->
            button.setOnClickListener {
                onKeyboardClicked(button)
            }
        }
        mBinding.screen.icon.setOnClickListener { mBinding.screen.label.text = "" }
    }

    private fun result(isCorrect: Boolean) {
        scoreUpdate(isCorrect)
        // A full streak left at 5 starts over from 0, so the next correct answer counts as 1.
        if (mBinding.stepProgress.progress == 5) {
            mBinding.stepProgress.progress = 0
        }
        // increase or reset stepProgress
        mBinding.stepProgress.progress += if (isCorrect) 1 else -mBinding.stepProgress.progress
        if (mBinding.stepProgress.progress == 5) {
            mBinding.stepProgress.extraTimeText.visibility = View.VISIBLE
            addTime(10000)
            // After 2.5 seconds the bonus text hides, and the bar resets unless it was already
            // reset by another answer.
            Handler(Looper.getMainLooper()).postDelayed({
                if (mBinding.stepProgress.progress == 5) {
                    mBinding.stepProgress.progress = 0
                }
                mBinding.stepProgress.extraTimeText.visibility = View.INVISIBLE
            }, 2_500)
        }
        showResultLottie(isCorrect)
    }

    override fun startTutorial() {
        super.startTutorial()
        // progress counts the tutorial steps here; each tap advances one step.
        mBinding.progress = 1
        mBinding.buttonSmall.root.setOnClickListener {
            mBinding.progress += 1
            if (mBinding.progress == 4) {
                mBinding.stepProgress.extraTimeText.visibility = View.VISIBLE
                // Step 4 sets the content down by a third of the screen and enlarges it;
                // showCountdownForStart animates this back.
                mBinding.contentLayout.translationY = screenHeight.div(3).toFloat()
                mBinding.contentLayout.scaleX = 1.5f
                mBinding.contentLayout.scaleY = 1.5f
            } else if (mBinding.progress == 3) {
                // Step 3 fills the keypad label with a sample answer.
                mBinding.screen.label.text = "19"
            }
            if (mBinding.progress == 5) {
                finishTutorial()
            }
        }
    }

    companion object {
        const val TAG = "BalloonBlitzGame"
    }
}
