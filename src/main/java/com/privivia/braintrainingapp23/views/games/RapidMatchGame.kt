/*
 * Runs a matching game in which each shape slides in from the right and the player answers whether
 * it matches the shape before it. Each click goes through onClick and then result, which scores
 * the answer. removeImage then slides the old image out to the left, and addNewImage brings in the
 * next shape using the shared state in Shape's companion. While the tutorial runs, progress 0..6
 * fixes both the shapes shown and the expected answers. Once progress passes 6, finishTutorial
 * runs after a delay.
 */
package com.privivia.braintrainingapp23.views.games

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.binding.GameRapidMatchBinding
import app.ui.animation.AnimationUtils
import app.ui.animation.GameStats
import com.privivia.braintrainingapp23.R
import com.privivia.braintrainingapp23.activities.HomeActivity
import com.privivia.braintrainingapp23.models.Game
import com.privivia.braintrainingapp23.models.GameStatus
import com.privivia.braintrainingapp23.views.BaseGameView
import kotlin.random.Random

@SuppressLint("ViewConstructor")
class RapidMatchGame(
  activity: Activity,
  gameListener: BaseGameView.GameStatusListener,
  skipTutorial: Boolean,
  root: ViewGroup
) : BaseGameView(activity, gameListener, skipTutorial, root), View.OnClickListener {

  companion object {
    const val TAG = "RapidMatchGame"
  }

  /**
   * Set false at the start of each click and restored afterwards. When the tutorial ends it stays
   * false until startGame sets it true again.
   */
  var buttonsClickable = true

  private val mBinding: GameRapidMatchBinding

  private var shapeImage: ImageView? = null

  init {

    val inflater = LayoutInflater.from(activity)
    mBinding = GameRapidMatchBinding.inflate(inflater, binding?.root as ViewGroup, true)
    buttonsClickable = true

    Log.d(TAG, "init")

    mBinding.secondaryButton.setOnClickListener(this)
    mBinding.primaryButton.setOnClickListener(this)
    mBinding.buttonSmall.root.setOnClickListener(this)

    changeResultLottieGravity(Gravity.END, Gravity.TOP)

    addResultLottieLayout()

    // The tutorial is skipped only when skipping is requested and the game has already been played
    // at least once.
    if (skipTutorial && GameStats(context).getPlayCount(Game.RAPID_MATCH.name) > 0) {

      finishTutorial()

    } else {

      startTutorial()
    }
  }

  private fun addNewImage() {

    shapeImage = ImageView(activity)

    val params = FrameLayout.LayoutParams(

      FrameLayout.LayoutParams.WRAP_CONTENT,
      FrameLayout.LayoutParams.WRAP_CONTENT
    )

    params.gravity = Gravity.CENTER

    shapeImage?.layoutParams = params

    // Shape state advances on every image, even in the tutorial, where the image set below
    // overrides the random shape.
    Shape.getNewShape()

    // Tutorial steps (progress 0..6) show a fixed sequence of shapes
    when (mBinding.progress) {

      0, 1, 2 -> shapeImage?.setImageResource(Shape.BLUE.resId)

      3, 4 -> shapeImage?.setImageResource(Shape.GREEN.resId)

      5, 6 -> shapeImage?.setImageResource(Shape.PINK.resId)

      else -> {

        Shape.currentShape?.let {

          shapeImage?.setImageResource(it.resId)
        }
      }

    }

    mBinding.container.addView(shapeImage)

    AnimationUtils.createAnimator(screenWidth.toFloat(), 0f, 250, { animator ->

      shapeImage?.translationX = animator.animatedValue as Float

    }).start()
  }

  @SuppressLint("Recycle")
  private fun removeImage() {

    shapeImage?.let {

      // Slides the old image left over 250 ms. The two further callbacks bring in the next image
      // and detach this view.
      val animator = AnimationUtils.createAnimator(0f, -screenWidth.toFloat(), 250, { animator ->

        it.translationX = animator.animatedValue as Float

      }, {

        addNewImage()

      }, {

        mBinding.container.removeView(it)

      })

      animator.start()

    } ?: run {

      // On the first call there is no image yet, so the new one is added at once.
      addNewImage()
    }

    (activity as HomeActivity).playCachedFile("rapid_match_card_transation.wav")
  }

  private fun result(isCorrect: Boolean) {

    // Only real play is scored. Tutorial answers only show feedback.
    if (gameStatus === GameStatus.PLAYING) {

      scoreUpdate(isCorrect)
    }

    removeImage()

    // Progress has already been incremented here, so this is the first tutorial click (made at 0).
    // Its shape had nothing to compare with, so no result animation is shown. In play, progress
    // starts at 7 and only grows, so this never applies.
    if (mBinding.progress == 1) {

      return
    }

    showResultLottie(isCorrect)
  }

  /**
   * Presses the primary button every 200 ms and reschedules itself after each press.
   */
  private fun runTest() {

    Handler(
      Looper.getMainLooper()
    )

      .postDelayed({

        mBinding.primaryButton.callOnClick()

        runTest()

      }, 200)
  }

  override fun addScoreBoard() {

    super.addScoreBoard()

    // Posting waits until layout has measured the scoreboard, so its height can push the shapes
    // below it.
    scoreboardContainer?.post {

      mBinding.container.setPadding(0, scoreboardContainer!!.height, 0, 0)
    }
  }

  override fun addSkipButton() {

    super.addSkipButton()

    skipBtnContainer?.post {

      mBinding.container.setPadding(0, skipBtnContainer!!.height, 0, 0)
    }
  }

  override fun onClick(view: View?) {

    if (!buttonsClickable)
      return

    buttonsClickable = false

    if (gameStatus !== GameStatus.PLAYING && gameStatus !== GameStatus.TUTORIAL)
      return

    // Any view other than R.id.yes, including a null view, counts as a "no" answer.
    val yes = view != null && view.id == R.id.yes
    // For example, "yes" on a repeated shape is correct, and "no" on a changed shape is also
    // correct.
    var isCorrect: Boolean = (yes && Shape.isSame()) || (!yes && !Shape.isSame())

    if (gameStatus === GameStatus.TUTORIAL) {

      // Expected answers follow the fixed sequence BLUE, BLUE, BLUE, GREEN, GREEN, PINK, PINK. For
      // example, at progress 3 GREEN follows BLUE, so only "no" is correct. At progress 0 both
      // answers count as wrong.
      isCorrect = yes && (
        mBinding.progress == 1
          || mBinding.progress == 2
          || mBinding.progress == 4
          || mBinding.progress == 6
        ) || !yes && (mBinding.progress == 3 || mBinding.progress == 5)
    }

    // Incremented before result so that addNewImage picks the next tutorial shape and the progress
    // check in result sees the new value.
    mBinding.progress++

    mBinding.messageText.text = context.getString(R.string.rapid_match_tutorial_msg_2)

    result(isCorrect)

    // After the seventh tutorial click, progress reaches 7. The buttons stay locked and the
    // tutorial finishes 1 s later.
    if (gameStatus === GameStatus.TUTORIAL && mBinding.progress > 6) {

      Handler(Looper.getMainLooper()).postDelayed({

        finishTutorial()

      }, 1000)

    } else {

      buttonsClickable = true
    }
  }

  override fun gameStatusChanged(gameStatus: GameStatus) {

    super.gameStatusChanged(gameStatus)

    mBinding.setStatus(gameStatus)
  }

  override fun resumeGame() {

    // The shape is replaced only when resuming from a pause.
    if (gameStatus === GameStatus.PAUSED) {

      removeImage()
    }

    super.resumeGame()
  }

  override fun showCountdownForStart() {

    super.showCountdownForStart()

    // Progress 7 moves past the fixed tutorial shapes, so addNewImage shows random ones.
    mBinding.progress = 7

    removeImage()
  }

  override fun startGame() {

    super.startGame()

    buttonsClickable = true

    removeImage()
  }

  override fun startTutorial() {

    super.startTutorial()

    mBinding.progress = 0

    removeImage()

    mBinding.messageText.text = context.getString(R.string.rapid_match_tutorial_msg_1)
  }

  enum class Shape(val resId: Int) {
    BLUE(R.drawable.bt_shape_blue),
    GREEN(R.drawable.bt_shape_green),
    PINK(R.drawable.bt_shape_pink),
    PURPLE(R.drawable.bt_shape_purple),
    YELLOW(R.drawable.bt_shape_yellow);

    companion object {

      /**
       * Companion state is shared by all instances, and the shown code never resets it between
       * games.
       */
      var currentShape: Shape? = null

      var previousShape: Shape? = null

      private var samenessLevel = 0

      /**
       * If a shape is already showing, it repeats when a roll in [0,1) falls below 0.5 - 0.1 ×
       * samenessLevel. That gives 50%, then 40%, and so on, down to 0 after five repeats, which
       * forces a change. Otherwise one of the other four shapes is chosen and the level resets.
       */
      fun getNewShape() {

        val probability = Random.nextDouble(0.0, 1.0)

        previousShape = currentShape

        if (currentShape != null && probability < 0.5 - samenessLevel * 0.1) {

          samenessLevel++

        } else {

          samenessLevel = 0

          currentShape = values().filter {

            it !== currentShape

          }.random()
        }
      }

      fun isSame(): Boolean {

        // False for the first shape, because previousShape is still null then.
        return previousShape != null && previousShape === currentShape
      }
    }
  }

}
