/*
 * Runs a comparison round where two rockets each show an arithmetic expression and the player taps
 * the rocket with the smaller value, or the equals button when both values match. Each tap in play
 * goes through result, which updates the score and a five-step streak bar, then rocketsExit slides
 * the rockets off and rocketsEnter brings them back with new expressions from getNewOperations.
 * The tutorial reuses the same animations but uses mBinding.progress to choose fixed expressions,
 * moving from step 1 to 2 on a correct rocket tap and to 3 on a correct equals tap. startTutorial
 * and startGame each replace all three click listeners, so whichever ran last decides what a tap
 * does.
 */
package com.privivia.braintrainingapp23.views.games

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.GameNumberRumbleBinding
import app.ui.animation.AnimationUtils
import app.ui.animation.Calculation
import app.ui.animation.GameStats
import com.privivia.braintrainingapp23.R
import com.privivia.braintrainingapp23.activities.HomeActivity
import com.privivia.braintrainingapp23.models.Game
import com.privivia.braintrainingapp23.models.GameStatus
import com.privivia.braintrainingapp23.views.BaseGameView

@SuppressLint("ViewConstructor")
class NumberRumbleGame(
    activity: Activity,
    gameListener: BaseGameView.GameStatusListener,
    skipTutorial: Boolean,
    root: ViewGroup,
) :
    BaseGameView(activity, gameListener, skipTutorial, root) {


    /**
     * Inflated and attached into the base view's root container, so the game layout sits inside
     * the shared game frame.
     */
    private val mBinding =
        GameNumberRumbleBinding.inflate(LayoutInflater.from(activity), binding?.root as ViewGroup, true)
    /**
     * The current pair of expressions. They stay null until getNewOperations runs, and the click
     * handlers use safe calls, so a tap before then counts as a wrong answer.
     */
    private var operationTop: Calculation? = null
    private var operationBottom: Calculation? = null

    init {
        // Starts the step bar at 5, the value that result treats as a completed streak.
        mBinding.progressStep.progress = 5
        Log.d(TAG, "init")
        // The tutorial is skipped only when the flag is set and the game has been played before
        if(skipTutorial && GameStats(context).getPlayCount(Game.NUMBER_RUMBLE.name) > 0) finishTutorial()
        else startTutorial()
    }



    /**
     * Rocket images. Each rocket picks one at random on its own, so both rockets can show the same
     * colour.
     */
    enum class Rocket(val resId: Int) {
        BLUE(R.drawable.bt_nr_rocket_blue),
        GREEN(R.drawable.bt_nr_rocket_green),
        PURPLE(R.drawable.bt_nr_rocket_purple),
        YELLOW(R.drawable.bt_nr_rocket_yellow)
    }


    @SuppressLint("SetTextI18n")
    private fun getNewOperations() {
        // Random expressions are built first. During tutorial steps 1 and 2 they are swapped for
        // fixed pairs so the expected answer is known; at step 3 the random pair is kept.
        operationBottom = Calculation(0, 20)
        operationTop = Calculation(0, 20)
        if (gameStatus == GameStatus.TUTORIAL) {
            if(mBinding.progress == 1){
                operationBottom=Calculation.Companion.create(2, 12, Calculation.Operator.MULTIPLY)
                operationTop=Calculation.Companion.create(12, 14, Calculation.Operator.PLUS)
            }else if(mBinding.progress == 2){
                operationBottom=Calculation.Companion.create(2, 12, Calculation.Operator.MULTIPLY)
                operationTop=Calculation.Companion.create(10, 14, Calculation.Operator.PLUS)
            }
        }
        mBinding.rocketBottom.operation.text = operationBottom.toString()
        mBinding.rocketTop.operation.text = operationTop.toString()
        mBinding.rocketBottom.image.setImageResource(Rocket.values().random().resId)
        mBinding.rocketTop.image.setImageResource(Rocket.values().random().resId)
    }




    private fun hideClickHands(){
        mBinding.apply {
            rocketBottom.clickHand.visibility = View.GONE
            rocketTop.clickHand.visibility = View.GONE
            equalClickHand.visibility = View.GONE
        }
    }

    private fun result(isResultCorrect: Boolean) {
        scoreUpdate(isResultCorrect)
        // Streak trace: a bar already at 5 is reset to 0 before the new answer is counted. A
        // correct answer adds 1; a wrong one subtracts the current value, giving 0. For example, 4
        // plus a correct answer gives 5 and adds 10_000 of time, while 3 plus a wrong answer gives
        // 0.
        if (mBinding.progressStep.progress == 5) mBinding.progressStep.progress = 0
        mBinding.progressStep.progress += if (isResultCorrect) 1 else -mBinding.progressStep.progress
        if (mBinding.progressStep.progress == 5) {
            //Extra Time
            mBinding.progressStep.extraTimeText.visibility = View.VISIBLE
            addTime(10_000)
            // After 2.5 s the bar is cleared only if it still shows 5, so a newer answer given in
            // the meantime is not overwritten.
            Handler(Looper.getMainLooper()).postDelayed({
                if (mBinding.progressStep.progress == 5) {
                    mBinding.progressStep.progress = 0
                }
                mBinding.progressStep.extraTimeText.visibility = View.INVISIBLE
            }, 2500)
        }
        // rocketsExit defaults to re-entering, which loads the next pair of expressions.
        rocketsExit()
        showResultLottie(isResultCorrect)
    }

    private fun rocketsEnter() {
        hideClickHands()
        // Both rockets slide in from one screen width to the left over 1000 ms. New expressions
        // are set in the second callback and the tutorial hint in the third, so the hand always
        // points at the pair that was just set.
        AnimationUtils.createAnimator(-screenWidth.toFloat(), 0f, 1000, {
            mBinding.rocketBottom.root.translationX = it.animatedValue as Float
            mBinding.rocketTop.root.translationX = it.animatedValue as Float
        }, {
            getNewOperations()
        }, {
            showTutorialAnim()
        }).start()
    }

    /**
     * Only an explicit true re-enters; showCountdownForStart passes false to clear the rockets.
     * The sound callback casts activity to HomeActivity.
     */
    private fun rocketsExit(enterAgain: Boolean? = true) {
        AnimationUtils.createAnimator(0f, screenWidth.toFloat(), 500, {
            mBinding.rocketBottom.root.translationX = it.animatedValue as Float
            mBinding.rocketTop.root.translationX = it.animatedValue as Float
        }, {
            (activity as HomeActivity).playCachedFile("number_rumble_rocket.wav")
        }, {
            if(enterAgain == true){
                rocketsEnter()
            }
        }).start()

    }

    private fun showTutorialAnim() {
        if (gameStatus != GameStatus.TUTORIAL) return
        // The hand goes to the rocket with the smaller value; if neither value is less than the
        // other, no rocket hand is shown.
        val clickHand = when {
            operationBottom != null && operationBottom!!.isLessThan(operationTop) -> mBinding.rocketBottom.clickHand
            operationTop != null && operationTop!!.isLessThan(operationBottom) -> mBinding.rocketTop.clickHand
            else -> null
        }
        clickHand?.apply {
            visibility = View.VISIBLE
            playAnimation()
        }
    }

    override fun addScoreBoard() {
        super.addScoreBoard()
        // Posted so the container's height is read after layout; the game content is padded to
        // start below the scoreboard.
        scoreboardContainer?.post{
            mBinding.root.setPadding(0,scoreboardContainer!!.height,0,0)
        }
    }

    override fun addSkipButton() {
        super.addSkipButton()
        skipBtnContainer?.post{
            mBinding.root.setPadding(0,skipBtnContainer!!.height,0,0)
        }
    }

    override fun gameStatusChanged(gameStatus: GameStatus) {
        super.gameStatusChanged(gameStatus)
        // Passes the status to the binding so the layout can react to it.
        mBinding.setStatus(gameStatus)
    }

    override fun showCountdownForStart() {
        super.showCountdownForStart()
        // Sends the rockets off without returning, then moves the step bar back from its tutorial
        // position and scale, fades out the extra-time text, fades in the hint and counts the bar
        // down from 5 to 0.
        rocketsExit(false)
        AnimationUtils.playTogether(
            AnimationUtils.createAnimator(mBinding.progressLayout.translationY, mBinding.baseGameBarrier.translationY, 2000,{ mBinding.progressLayout.translationY = it.animatedValue as Float }),
            AnimationUtils.createAnimator(1.5f, 1f, 2000,{mBinding.progressLayout.scaleX = it.animatedValue as Float; mBinding.progressLayout.scaleY = it.animatedValue as Float }),
            AnimationUtils.createAnimator(1f,0f,2000,{mBinding.progressStep.extraTimeText.alpha = it.animatedValue as Float}, null, { mBinding.progressStep.extraTimeText.visibility = View.INVISIBLE; mBinding.progressStep.extraTimeText.alpha =1f}),
            AnimationUtils.createAnimator(0f,1f,2000,{mBinding.hintText.alpha = it.animatedValue as Float}, {mBinding.hintText.visibility = View.VISIBLE}),
            AnimationUtils.createAnimator(5f,0f,2000, {mBinding.progressStep.progress = (it.animatedValue as Float).toInt()})
        )
    }

    override fun startGame() {
        super.startGame()
        // The real game starts with an empty streak.
        mBinding.progressStep.progress = 0
        rocketsEnter()

        // Replaces the tutorial listeners. Equals is correct only when isEqualTo holds, and each
        // rocket is correct only when its value is less than the other.
        mBinding.buttonSmall.root.setOnClickListener { result(operationBottom?.isEqualTo(operationTop)  == true) }
        mBinding.rocketBottom.root.setOnClickListener { result((operationBottom?.isLessThan(operationTop) == true)) }
        mBinding.rocketTop.root.setOnClickListener { result((operationTop?.isLessThan(operationBottom)  == true)) }
    }

    override fun startTutorial() {
        super.startTutorial()
        // Set before the rockets enter because getNewOperations reads this step to pick the fixed
        // pair.
        mBinding.progress = 1
        rocketsEnter()
        mBinding.progressStep.progress = 5

        mBinding.buttonSmall.root.setOnClickListener {
            // At step 3 any tap on equals ends the tutorial. Before that, it advances only when
            // both values are equal, and it moves and enlarges the step bar to the spot that
            // showCountdownForStart later animates away from.
            if(mBinding.progress==3) {
                finishTutorial(); return@setOnClickListener
            }
            if(operationBottom?.isEqualTo(operationTop) == true){
                mBinding.progress = 3
                mBinding.progressStep.extraTimeText.visibility = View.VISIBLE
                mBinding.progressLayout.translationY = (screenHeight/3).toFloat()
                mBinding.progressLayout.scaleX = 1.5f; mBinding.progressLayout.scaleY = 1.5f;
            }
        }
        // Wrong taps are ignored in the tutorial. A correct tap moves to step 2 and brings in a
        // new rocket pair, which again uses the step-2 fixed pair if that step is repeated.
        mBinding.rocketBottom.root.setOnClickListener {
            if(operationBottom?.isLessThan(operationTop) == true){
                mBinding.progress = 2
                rocketsEnter()
            }
        }
        mBinding.rocketTop.root.setOnClickListener {
            if(operationTop?.isLessThan(operationBottom) == true) {
                mBinding.progress = 2
                rocketsEnter()
            }
        }
    }

    companion object {
        /**
         * Log tag used in init.
         */
        const val TAG = "NumberRumbleGame"
    }

}
