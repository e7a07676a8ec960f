/*
 * Provides the shared game shell that concrete games extend: it inflates the base layout into the
 * given root, runs a tutorial, a start countdown, a timed play phase and a finish, and reports
 * each phase to an optional listener. Control normally runs from startTutorial to skipTutorial or
 * finishTutorial, then showCountdownForStart, whose animation end calls startGame, whose timer's
 * onFinish calls finishGame. The scoreboard, skip button, blurred overlay and result animations
 * are views added to and removed from the binding's root at runtime, and the fields holding them
 * are the state each step reads. Pausing cancels the timer but keeps millisRemained, which resume
 * and addTime use to start a fresh timer. Sounds and several steps cast activity to HomeActivity,
 * so the class needs that activity type.
 */
package com.privivia.braintrainingapp23.views

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import app.binding.ButtonSmallBinding
import app.binding.GameBaseBinding
import app.binding.ResultLottieBinding
import app.binding.ScoreboardBaseBinding
import app.dialogs.PauseDialog
import app.ui.animation.AnalyticsUtils
import app.ui.animation.UiHelper
import com.airbnb.lottie.LottieAnimationView
import com.privivia.braintrainingapp23.R
import com.privivia.braintrainingapp23.activities.HomeActivity
import com.privivia.braintrainingapp23.models.GameStatus
import jp.wasabeef.blurry.Blurry

/**
 * The base layout is inflated straight into root and attached there, so every view this class adds
 * goes under binding's root rather than under this ConstraintLayout itself.
 */
@SuppressLint("ViewConstructor")
open class BaseGameView(
    val activity: Activity,
    private val gameListener: GameStatusListener?,
    skipTutorial: Boolean,
    root: ViewGroup,
) : ConstraintLayout(activity, null, 0) {

    companion object {
        const val TAG = "BaseGame"
    }

    /* Views */
    protected open var binding: GameBaseBinding? =
        GameBaseBinding.inflate(LayoutInflater.from(activity), root, true)
    /**
     * Read once at construction, in pixels, from the display metrics.
     */
    protected val screenWidth = resources.displayMetrics.widthPixels
    protected val screenHeight = resources.displayMetrics.heightPixels
    protected var scoreboardContainer: FrameLayout? = null
    protected var skipBtnContainer: FrameLayout? = null
    private var blurredImage: ImageView? = null
    var scoreboard: ScoreboardBaseBinding? = null
    var resultLotties: ResultLottieBinding? = null
        protected set


    /* Game Setup */
    var gameStatus: GameStatus = GameStatus.TUTORIAL
        protected set
    /**
     * Multiplier for points per correct answer, kept at 1 or more by scoreUpdate.
     */
    private var scoreLevel = 1

    /* Timer */
    private var gameTimer: CountDownTimer? = null
    /**
     * A value of 0 disables the clock: startGame and resumeGame start no timer and addScoreBoard
     * hides the time text.
     */
    private var gameTime = 60_000L // 60s
    /**
     * Updated only on timer ticks, so it can be up to a second behind the real time left when a
     * pause cancels the timer.
     */
    internal var millisRemained = 0L
    private var isPlayingFinishMusic = false

    /* Result Lotties */
    private val resultLottiesGravities = mutableListOf(Gravity.CENTER)
    /**
     * Positive values count consecutive correct answers and negative values count consecutive
     * wrong ones, so an answer of the other kind restarts the count at 1 or -1.
     */
    private var answerRow = 0

    init {
        Log.d(TAG, "init")
    }


    /**
     * Save gravity values for the dynamically created correct/wrong lottie layout.
     * They are combined into the layout's gravity when the layout is added.
     */
    protected fun changeResultLottieGravity(vararg gravities: Int) {
        // Clearing first makes each call replace the saved gravities; calling with no arguments
        // leaves the combined gravity at 0.
        resultLottiesGravities.clear()
        for (gravity in gravities) resultLottiesGravities.add(gravity)
    }

    /**
     * The flag keeps the sound from restarting, since onTick calls this on every tick during the
     * final seconds.
     */
    internal fun startFinishMusic() {
        if (!isPlayingFinishMusic) {
            isPlayingFinishMusic = true
            (activity as HomeActivity).playCachedFile("finish_countdown.wav")
        }
    }

    internal fun stopFinishMusic() {
        if (isPlayingFinishMusic) {
            isPlayingFinishMusic = false
            (activity as HomeActivity).stopCachedFile("finish_countdown.wav")
        }
    }

    protected fun addResultLottieLayout() {
        val inflater = LayoutInflater.from(context)
        // Each call inflates a new layout, attaches it to the root and replaces the reference, and
        // startGame calls this on every round.
        resultLotties = ResultLottieBinding.inflate(inflater, binding?.root as ViewGroup, true)

        resultLotties?.root?.let { rl ->
            var gravity = 0
            // The gravities are ORed, so passing Gravity.BOTTOM and Gravity.CENTER_HORIZONTAL
            // places the animations bottom-centre.
            resultLottiesGravities.forEach { gravity = gravity or it }
            rl.gravity = gravity
        }

        // Each animation is hidden after playing, so showResultLottie must set its visibility
        // again before the next play.
        hideAfterAnimationFinished(resultLotties?.correct)
        hideAfterAnimationFinished(resultLotties?.wrong)
    }

    class HideOnEndListener(
        private val view: LottieAnimationView
    ) : Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            view.visibility = GONE
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    private fun hideAfterAnimationFinished(view: LottieAnimationView?) {
        if (view == null) return
        view.addAnimatorListener(HideOnEndListener(view))
    }

    /**
     * Cover the current view with a blurred copy of it and fade out all buttons.
     * Leaving the pause dialog removes the blurred copy and restores the buttons.
     */
    private fun blurBackground() {
        // The image view is added as the last child so it draws above the others; the blurred
        // bitmap arrives asynchronously, so the view is empty until the callback runs.
        blurredImage = ImageView(activity)
        (binding?.root as ViewGroup).addView(blurredImage)

        Blurry.with(activity)
            .radius(2)
            .capture(binding?.root)
            .getAsync { bitmap ->
                blurredImage?.setImageDrawable(
                    BitmapDrawable(resources, bitmap)
                )
            }

        (binding?.root as ViewGroup).children.forEach {
            // Only direct children of the root that are AppCompatButton are faded; buttons nested
            // deeper keep their alpha.
            if (it is AppCompatButton) {
                it.alpha = 0.1f
            }
        }
    }

    /**
     * Shows a countdown animation and then starts the game.
     * Used when the tutorial is finished or skipped.
     */
    protected open fun showCountdownForStart() {
        gameStatusChanged(GameStatus.GAME_STARTING)
        removeSkipButton()

        // A restart comes here with the last round's scoreboard still shown.
        removeScoreboard()
        addScoreBoard()

        val lottie = LottieAnimationView(context)
        // The countdown covers the whole game view.
        lottie.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        lottie.setAnimation(R.raw.countdown)
        // Only the end of the countdown starts the game; a cancelled animation leaves the status
        // at GAME_STARTING.
        lottie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                startGame()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        (binding?.root as ViewGroup).addView(lottie)
        lottie.playAnimation()

        (activity as HomeActivity).playCachedFile("start_countdown.wav")

    }

    protected fun showResultLottie(isCorrect: Boolean) {
        // Setting both views lets only the chosen one show, and INVISIBLE keeps the other's space
        // in the layout.
        resultLotties?.correct?.visibility = if (isCorrect) VISIBLE else INVISIBLE
        resultLotties?.wrong?.visibility = if (isCorrect) INVISIBLE else VISIBLE

        val lottie = if (isCorrect) {
            resultLotties?.correct
        } else {
            resultLotties?.wrong
        }
        lottie?.playAnimation()

        (activity as HomeActivity).playCachedFile(
            if (isCorrect) "correct_answer.wav" else "wrong_answer.wav"
        )
    }

    /**
     * Add extra time to the game.
     */
    protected fun addTime(time: Int) {
        (activity as HomeActivity).playCachedFile("bonus_time.wav")
        // The running timer is cancelled first because two live timers would both tick and both
        // call finishGame; with 12000 left and time 5000 the new timer runs 17000.
        gameTimer?.cancel()
        startTimer(millisRemained + time)
    }

    protected open fun startGame() {
        gameStatusChanged(GameStatus.PLAYING)
        // Count, level and answer row are reset so a restart begins a fresh round.
        scoreboard?.count = 0
        scoreLevel = 1
        answerRow = 0
        // gameStatusChanged above reports the previous round's count, so this second PLAYING
        // notification carries the reset score of 0.
        gameListener?.onStatusChanged(GameStatus.PLAYING, scoreboard?.count)
        if (gameTime > 0) {
            startTimer(gameTime)
        }

        addResultLottieLayout()
    }

    /**
     * An override that skips super leaves the field and the listener unchanged.
     */
    open fun gameStatusChanged(gameStatus: GameStatus) {
        this.gameStatus = gameStatus
        gameListener?.onStatusChanged(gameStatus, scoreboard?.count)
    }

    open fun startTutorial() {
        // The tutorial runs without a scoreboard; the countdown adds a new one.
        removeScoreboard()
        addSkipButton()
        gameStatusChanged(GameStatus.TUTORIAL)
    }

    fun skipTutorial() {
        removeSkipButton()
        showCountdownForStart()
    }

    /**
     * Each call builds a new container and binding, and removeScoreboard removes only the
     * container currently referenced, so it must run first as showCountdownForStart does.
     */
    open fun addScoreBoard() {
        scoreboardContainer = FrameLayout(context).apply {
            id = R.id.scoreboard_container
        }
        scoreboardContainer?.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)

        scoreboard = ScoreboardBaseBinding.inflate(
            LayoutInflater.from(context),
            scoreboardContainer,
            true
        )
        (binding?.root as ViewGroup).addView(scoreboardContainer)

        scoreboard?.count = 0
        scoreboard?.pause?.setOnClickListener {
            // Taps during the tutorial, the countdown, a pause or after the finish are ignored.
            if (gameStatus != GameStatus.PLAYING) {
                return@setOnClickListener
            }
            AnalyticsUtils.logEvent(activity, "pause_clicked")
            pauseGame()
        }

        if (gameTime == 0L) {
            scoreboard?.time?.visibility = GONE
        }
    }

    private fun removeScoreboard() {
        (binding?.root as ViewGroup).removeView(scoreboardContainer)
    }

    open fun addSkipButton() {
        skipBtnContainer = FrameLayout(context)
        // Padded 30 dp from the left and 50 dp from the top.
        skipBtnContainer?.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        skipBtnContainer?.id = R.id.skip_container

        skipBtnContainer?.setPadding(
            UiHelper.dpToPx(context, 30).toInt(),
            UiHelper.dpToPx(context, 50).toInt(),
            0, 0
        )

        val btnBinding = ButtonSmallBinding.inflate(
            LayoutInflater.from(context),
            skipBtnContainer,
            true
        )
        btnBinding.setText(context.getString(R.string.skip_tutorial))

        (binding?.root as ViewGroup).addView(skipBtnContainer)

        btnBinding.root.setOnClickListener {
            AnalyticsUtils.logEvent(activity, "skip_tutorial_clicked")
            // The skip button goes through finishTutorial, so the finish text shows for two
            // seconds before the countdown, unlike skipTutorial.
            finishTutorial()
        }
    }

    private fun removeSkipButton() {
        (binding?.root as ViewGroup).removeView(skipBtnContainer)
    }

    open fun finishTutorial() {
        gameStatusChanged(GameStatus.TUTORIAL_FINISHING)
        removeSkipButton()

        // Only views visible at this moment are recorded, so views already GONE or INVISIBLE stay
        // that way after recovery.
        val hiddenViews = mutableListOf<View>()
        // Hide all visible views.
        // They are recovered after the tutorial finishing text was shown.
        (binding?.root as ViewGroup).children.forEach {
            if (it.visibility == VISIBLE) {
                it.visibility = GONE
                hiddenViews.add(it)
            }
        }

        /* Show the finished tutorial text */
        val text = TextView(context)
        text.text = context.getString(R.string.tutorial_finish_text)
        text.textSize = 20f
        text.typeface = ResourcesCompat.getFont(context, R.font.cera_pro_bold)
        val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        val padding = UiHelper.dpToPx(context, 50).toInt()
        text.setPadding(padding, padding, padding, padding)
        text.gravity = Gravity.CENTER
        text.layoutParams = lp
        (binding?.root as ViewGroup).addView(text, (binding?.root as ViewGroup).childCount)

        // Runs on the main thread after 2000 ms.
        Handler(Looper.getMainLooper()).postDelayed({
            (binding?.root as ViewGroup).removeView(text)
            hiddenViews.forEach { it.visibility = VISIBLE }
            hiddenViews.clear()
            // The views are recovered; start the game.
            showCountdownForStart()
        }, 2000)
    }

    /**
     * Pause the running game: stop the timer, blur the background and show the pause dialog.
     */
    fun pauseGame() {
        // Pausing is only possible from PLAYING, which also stops a second pause from stacking
        // another blur and dialog.
        if (gameStatus != GameStatus.PLAYING) return
        gameStatusChanged(GameStatus.PAUSED)

        // Cancelling keeps millisRemained at the last tick, which resumeGame uses to continue.
        gameTimer?.cancel()
        blurBackground()

        val pauseDialog = PauseDialog(activity,
            listener = object : PauseDialog.PauseDialogListener {
                override fun onAction(action: PauseDialog.PauseAction?) {
                    // Every action leaves the pause screen, so the blurred copy goes first and the
                    // faded buttons come back.
                    (binding?.root as ViewGroup).removeView(blurredImage)
                    (binding?.root as ViewGroup).children.forEach {
                        if (it is AppCompatButton) {
                            it.alpha = 1f
                        }
                    }
                    when (action) {
                        // Restart goes through finishTutorial: views are hidden, the finish text
                        // shows, then the countdown runs and startGame resets the score.
                        PauseDialog.PauseAction.RESTART -> {
                            finishTutorial()
                        }

                        PauseDialog.PauseAction.QUIT -> {
                            quitGame()
                        }

                        PauseDialog.PauseAction.HOW_TO_PLAY -> {
                            startTutorial()
                        }

                        else -> {
                            // resumeGame only acts while the status is PAUSED.
                            resumeGame()
                        }
                    }
                }
            })
        pauseDialog.show()

    }

    open fun quitGame() {
        gameTimer?.cancel()
        // The status is set directly, so an overridden gameStatusChanged is not called for QUIT,
        // though the listener still is.
        gameStatus = GameStatus.QUIT
        gameListener?.onStatusChanged(gameStatus, scoreboard?.count)
    }

    open fun resumeGame() {
        // Any other status returns early, leaving the timer stopped.
        if (gameStatus != GameStatus.PAUSED) return

        (binding?.root as ViewGroup).removeView(blurredImage)

        (binding?.root as ViewGroup).children.forEach {
            if (it is AppCompatButton) {
                it.alpha = 1f
            }
        }

        gameStatusChanged(GameStatus.PLAYING)

        // continue countdown
        if (gameTime > 0) {
            // A new timer starts from the last ticked value, not from gameTime.
            startTimer(millisRemained)
        }
    }

    /**
     * The score increases according to the row of correct answers.
     * Each correct answer gains 50 * scoreLevel points, and scoreLevel increases by one with every four correct answers in a row.
     * Every second wrong answer in a row decreases scoreLevel by one, but never below 1.
     */
    open fun scoreUpdate(answerIsCorrect: Boolean) {
        Log.d(TAG, "score update")
        if (answerIsCorrect) {
            // From level 1, four correct answers give 50 each for 200 in all; the fourth makes
            // answerRow 4 and raises the level to 2, so the fifth gives 100.
            answerRow = if (answerRow > 0) answerRow + 1 else 1
            val c = scoreboard?.count ?: 0
            scoreboard?.count = c + 50 * scoreLevel

            if (answerRow % 4 == 0) {
                scoreLevel += 1
                Log.d(TAG, "score level up")
            }
        } else {
            answerRow = if (answerRow < 0) answerRow - 1 else -1
            // Wrong answers give answerRow -1, -2, -3, -4; the level drops at -2 and -4, since -1
            // % 2 is -1 in Kotlin.
            if (answerRow % 2 == 0) {
                Log.d(TAG, "score level down")
                scoreLevel -= 1
            }
        }

        // Applied after every update, so a drop from level 1 stays at 1.
        if (scoreLevel < 1) scoreLevel = 1
    }

    private inner class GameCountdownTimer(
        time: Long
    ) : CountDownTimer(time, 1000) {

        /**
         * For 65000 ms left, seconds is 5 and minutes is 1, shown as 01:05.
         */
        override fun onTick(millisUntilFinished: Long) {
            millisRemained = millisUntilFinished
            val seconds = (millisUntilFinished / 1000) % 60
            val minutes = millisUntilFinished / (60 * 1000)

            scoreboard?.time?.text =
                String.format(if (minutes < 10) "0%d:" else "%d:", minutes) +
                        String.format(if (seconds < 10) "0%d" else "%d", seconds)

            // The sound plays while the display reads 00:05 or less and stops whenever more time
            // is left, for example after addTime.
            if (minutes == 0L && seconds < 6) { startFinishMusic() } else { stopFinishMusic() }
        }

        override fun onFinish() {
            finishGame()
        }
    }

    private fun startTimer(time: Long) {
        // start() returns the same timer, which is stored so pause, quit and addTime can cancel
        // it.
        gameTimer = GameCountdownTimer(time).start()
    }

    protected open fun finishGame() {
        gameStatusChanged(GameStatus.FINISHED)
    }

    /**
     * score is null whenever no scoreboard has been added yet, as during the first tutorial.
     */
    interface GameStatusListener {
        fun onStatusChanged(status: GameStatus, score: Int?)
    }
}
