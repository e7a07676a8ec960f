/*
 * Runs a swipe game in which fishes drift across an aquarium and the player answers with a swipe:
 * for green fishes the direction they face, for pink fishes the direction they swim. The view
 * class turns touches into a Direction, scores or advances the tutorial, and asks the Fish
 * companion for the next selection. The Fish companion holds static state shared by every game
 * instance: it keeps a pool of fish views, adds one on a repeating timer, and restarts each fish's
 * flip and slide animations whenever a new selection is made. setScreenMeasurement must come
 * before setAquarium, because fish size and spawn positions depend on it, and finish must run when
 * the game ends to stop the timer.
 */
package com.privivia.braintrainingapp23.views.games

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import app.binding.MixedCurrentsBinding
import app.ui.animation.AnimationUtils
import app.ui.animation.GameStats
import app.ui.animation.UiHelper
import com.privivia.braintrainingapp23.R
import com.privivia.braintrainingapp23.models.Game
import com.privivia.braintrainingapp23.models.GameStatus
import com.privivia.braintrainingapp23.views.BaseGameView
import com.privivia.braintrainingapp23.views.games.MixedCurrentsGame.Direction.DOWN
import com.privivia.braintrainingapp23.views.games.MixedCurrentsGame.Direction.LEFT
import com.privivia.braintrainingapp23.views.games.MixedCurrentsGame.Direction.RIGHT
import com.privivia.braintrainingapp23.views.games.MixedCurrentsGame.Direction.UP
import kotlin.math.abs
import kotlin.random.Random

@SuppressLint("ViewConstructor")
class MixedCurrentsGame(activity: Activity, gameListener: BaseGameView.GameStatusListener, skipTutorial: Boolean, root: ViewGroup) : BaseGameView(activity, gameListener, skipTutorial, root), View.OnTouchListener {
    companion object {
        const val TAG = "MixedCurrentsGame"
        /**
         * Minimum swipe length in pixels along the dominant axis before a swipe counts as an
         * answer.
         */
        private const val MIN_DISTANCE = 150
    }

    /**
     * Touch-down coordinates are kept here between ACTION_DOWN and ACTION_UP.
     */
    private var x1 = 0f
    private var x2 = 0f
    private var y1 = 0f
    private var y2 = 0f
    /**
     * Blocks a second answer while one is being handled, and for the one-second pause after the
     * last tutorial step.
     */
    var slidable = true
    private val mBinding: MixedCurrentsBinding

    init {
        mBinding =
            MixedCurrentsBinding.inflate(LayoutInflater.from(activity), binding?.root as ViewGroup, true)
        // The order matters: the measurements give the fish size used for placement, selectFish(1)
        // sets the directions the first fishes are drawn with, and setAquarium then spawns them.
        // Because the aquarium is still null during selectFish, no animation restarts here.
        Fish.setScreenMeasurement(activity, screenWidth, screenHeight)
        Fish.selectFish(1)
        Fish.setAquarium(mBinding.aquarium)
        changeResultLottieGravity(Gravity.CENTER)
        // The tutorial is skipped only when skipTutorial is set and at least one game has been
        // recorded for this game.
        if (skipTutorial) {
            if (GameStats(context).getPlayCount(Game.MIXED_CURRENTS.name) > 0) {
                finishTutorial()
            } else {
                startTutorial()
            }
        } else {
            startTutorial()
        }
        // Step 1 shows a green fish, so the moving hint starts dimmed and the pointing hint stays
        // fully visible, matching what checkResult sets later.
        mBinding.movingButton.root.alpha = 0.5f
    }

    override fun finishGame() {
        super.finishGame()
        // Releases the static aquarium and context and stops the fish-adding loop; quitGame does
        // the same.
        Fish.finish()
    }

    override fun gameStatusChanged(gameStatus: GameStatus) {
        super.gameStatusChanged(gameStatus)
        mBinding.setStatus(gameStatus)
    }

    /**
     * The swipe direction comes from the larger of the two deltas. For example, a down at
     * (100,500) and an up at (400,550) give deltaX 300 and deltaY 50, so RIGHT. A delta of
     * (100,20) gives null, because the horizontal axis dominates but stays under 150, and the
     * vertical axis is not tried.
     */
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                x1 = event.x
                y1 = event.y
            }

            MotionEvent.ACTION_UP -> {
                x2 = event.x
                y2 = event.y
                val deltaX = x2 - x1
                val deltaY = y2 - y1
                val direction: Direction? = when {
                    abs(deltaX) > abs(deltaY) -> {
                        when {
                            deltaX < -MIN_DISTANCE -> Direction.LEFT
                            deltaX > MIN_DISTANCE -> Direction.RIGHT
                            else -> null
                        }
                    }

                    deltaY < -MIN_DISTANCE -> Direction.UP
                    deltaY > MIN_DISTANCE -> Direction.DOWN
                    else -> null
                }
                checkResult(direction)
            }
        }
        // Returning true consumes ACTION_DOWN, so the same touch also delivers ACTION_UP.
        return true
    }

    override fun quitGame() {
        super.quitGame()
        Fish.finish()
    }

    override fun showCountdownForStart() {
        super.showCountdownForStart()
        // Steps 1 to 8 belong to the tutorial, later steps pick fish and directions at random
        mBinding.progress = 9
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun startGame() {
        super.startGame()
        mBinding.aquarium.setOnTouchListener(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun startTutorial() {
        super.startTutorial()
        addResultLottieLayout()
        mBinding.aquarium.setOnTouchListener(this)
        mBinding.tutorialDescription.visibility = View.VISIBLE
        mBinding.progress = 1
    }

    /**
     * Ignores swipes outside play or tutorial, while blocked, or too short. In play, every answer
     * is scored and progress stays at 9, so each selection is random. In the tutorial, only
     * correct answers advance progress. A wrong answer reselects the same step, which restarts
     * every fish's slide from where it is.
     */
    private fun checkResult(direction: Direction?) {
        if (gameStatus !== GameStatus.PLAYING && gameStatus !== GameStatus.TUTORIAL) return
        if (!slidable) return
        if (direction == null) return
        slidable = false
        val isCorrect = direction == Fish.correctDirection
        if (gameStatus === GameStatus.PLAYING) scoreUpdate(isCorrect)
        if (gameStatus === GameStatus.TUTORIAL) {
            if (isCorrect) {
                mBinding.progress++
            }
            // Progress reaches 9 after the eighth correct answer. The one-second delay lets the
            // result animation play, and swipes stay blocked until finishTutorial runs.
            if (mBinding.progress > 8) {
                Handler(Looper.getMainLooper()).postDelayed({
                    slidable = true
                    finishTutorial()
                }, 1000)
            } else {
                slidable = true
            }
        } else {
            slidable = true
        }
        Fish.selectFish(mBinding.progress)
        // Highlights the hint that matches the rule for the current colour: pointing for green,
        // moving for pink.
        if (Fish.currentFish == Fish.GREEN) {
            mBinding.pointingButton.root.alpha = 1f
            mBinding.movingButton.root.alpha = 0.5f
        } else {
            mBinding.pointingButton.root.alpha = 0.5f
            mBinding.movingButton.root.alpha = 1f
        }
        showResultLottie(isCorrect)
    }

    enum class TutorialEvent {
        MOVING,
        POINTING,
    }

    enum class Direction {
        UP,
        DOWN,
        LEFT,
        RIGHT,
    }

    /**
     * resId is the drawable drawn for that colour; getFishImage turns it with a rotation of 0 for
     * LEFT.
     */
    enum class Fish(val resId: Int) {
        PINK(R.drawable.bt_mc_fish_pink_left),
        GREEN(R.drawable.bt_mc_fish_green_left),
        ;

        companion object {
            /**
             * Time in milliseconds for a horizontal crossing of screenWidthWithTwoFishes pixels.
             * Vertical slides are scaled so the speed in pixels stays the same.
             */
            private const val SLIDE_DURATION = 10000L
            private const val FISH_ADDING_INTERVAL = 1000L

            /**
             * Counts every fish placed, including reused views, and picks which random band is
             * used for placement.
             */
            private var addedFishCount = 0

            @SuppressLint("StaticFieldLeak")
            private var aquarium: ViewGroup? = null

            @SuppressLint("StaticFieldLeak")
            private var context: Context? = null
            private var screenWidth = 0
            private var screenHeight = 0
            private var fishWidth = 0
            private var fishHeight = 0
            /**
             * The screen length plus one fish width on each side, so a slide starts and ends fully
             * off screen. The vertical value also adds fishWidth.
             */
            private var screenWidthWithTwoFishes = 0
            private var screenHeightWithTwoFishes = 0

            @SuppressLint("StaticFieldLeak")
            var currentFish: Fish = GREEN
                private set
            /**
             * Raised by each selectFish, so slide animators started under an older selection can
             * recognise themselves as stale.
             */
            private var selectionCount = 0
            private var fishDirection: Direction = LEFT
            /**
             * Pool of at most 15 fish views. A view whose parent is null has left the aquarium and
             * can be reused.
             */
            private val FISHES = ArrayList<ImageView>()

            private var slideDirection: Direction = LEFT

            /**
             * Green is answered by its facing direction and pink by its slide direction.
             */
            val correctDirection: Direction
                get() = when (currentFish) {
                    GREEN -> fishDirection
                    PINK -> slideDirection
                }

            /**
             * Six fishes are placed at random positions across the screen. The last call is not
             * initial, so it starts the repeating add timer.
             */
            private fun addInitialFishes() {
                for (i in 1..6) {
                    addNewFish(true)
                }
                addNewFish()
            }

            /**
             * Each non-initial call schedules the next one first: every second for horizontal
             * slides and every two seconds for vertical ones. The chain stops once finish sets the
             * aquarium to null, because the early return then skips the post.
             */
            private fun addNewFish(initial: Boolean? = false) {
                if (aquarium == null) return
                if (initial == false) {
                    Handler(Looper.getMainLooper()).postDelayed({ addNewFish() }, FISH_ADDING_INTERVAL * if (slideDirection == LEFT || slideDirection == RIGHT) 1 else 2)
                }
                // Reuse a fish that is no longer in the aquarium before creating a new one
                var imageView: ImageView? = FISHES.find { it.parent == null }
                // When no free view exists and the pool already holds 15, no fish is added this
                // round, but the next call is already scheduled.
                if (imageView == null && FISHES.size < 15) {
                    Log.d(TAG, "new fish added")
                    imageView = ImageView(aquarium?.context)
                    addOscillation(imageView)
                    FISHES.add(imageView)
                }
                if (imageView == null) return
                addedFishCount++
                imageView.apply {
                    setImageDrawable(getFishImage(context!!))
                    // The bitmap is already rotated by 180 for right, which leaves the fish upside
                    // down. Flipping it around the X axis rights it while it still faces right; a
                    // reused fish facing another way loses an earlier flip.
                    rotationX = if (fishDirection == RIGHT) 180f else 0f
                }
                // Try up to ten positions that do not overlap another fish
                var fitPlace = false
                var count = 0
                // addedFishCount is raised before this loop, so every attempt draws from the same
                // band. A fish that never fits is not added; it stays parentless in the pool and
                // is reused later.
                while (!fitPlace && count < 10) {
                    setInitialPosition(imageView, initial)
                    if (aquarium?.childCount == 0) {
                        fitPlace = true
                    }
                    // A spot is rejected if any fish already in the aquarium lies within fishWidth
                    // on both axes.
                    aquarium?.children?.find { v -> abs(v.translationX - imageView.translationX) < fishWidth && abs(v.translationY - imageView.translationY) < fishWidth }.run {
                        if (this == null) {
                            fitPlace = true
                        }
                    }
                    count++
                }
                if (fitPlace) {
                    changeSlideDirection(imageView)
                    aquarium?.addView(imageView)
                }
            }

            private fun addOscillation(fish: ImageView) {
                // Rotates the fish between -5 and 5 degrees every second, back and forth, for as
                // long as the aquarium exists.
                AnimationUtils.createAnimator(-5f, 5f, 1000L, {
                    // The wobble ends once finish has let the aquarium go.
                    if (aquarium == null) it.cancel() else fish.rotation = it.animatedValue as Float
                }).apply {
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.REVERSE
                    start()
                }
            }

            // Cycles through four overlapping bands so that fishes spread over the screen
            private fun calculateRandomNumber(count: Int, length: Int): Float {
                // For example, count 5 selects the band 0.4 to 0.8, so with length 1080 the value
                // lies between 432 and 864.
                val randomNumber: Number = when (count % 4) {
                    0 -> Random.nextDouble(0.0, 0.4)
                    1 -> Random.nextDouble(0.4, 0.8)
                    2 -> Random.nextDouble(0.2, 0.6)
                    3 -> Random.nextDouble(0.6, 1.0)
                    else -> 1
                }
                return length * randomNumber.toFloat()
            }

            /**
             * The fish turns edge-on at 90 degrees, the bitmap is swapped while it is invisible,
             * and it then turns to its final angle. Horizontal directions use rotationX, so a
             * RIGHT fish ends at 180 as in addNewFish; vertical directions use rotationY and end
             * at 0. The axis is chosen from the new fishDirection in both halves.
             */
            private fun changeFishWithAnimation(fish: ImageView, previousDirection: Direction) {
                val fromValue = if (previousDirection == RIGHT) 180f else 0f
                AnimationUtils.createAnimator(fromValue, 90f, 250L, {
                    val animatedValue = it.animatedValue as Float
                    val isRotationX = fishDirection == RIGHT || fishDirection == LEFT
                    fish.rotationX = if (isRotationX) animatedValue else 0f
                    fish.rotationY = if (isRotationX) 0f else animatedValue
                }, null, {
                    fish.setImageDrawable(getFishImage(fish.context))
                    val toValue = if (fishDirection == RIGHT) 180f else 0f
                    AnimationUtils.createAnimator(90f, toValue, 250L, {
                        val value = it.animatedValue as Float
                        val isRotationX = fishDirection == RIGHT || fishDirection == LEFT
                        fish.rotationX = if (isRotationX) value else 0f
                        fish.rotationY = if (isRotationX) 0f else value
                    }).start()
                }).start()
            }

            /**
             * Slides the fish from its current translation across one padded screen length in
             * slideDirection, keeping the other coordinate fixed.
             */
            private fun changeSlideDirection(fish: ImageView) {
                // Snapshot of the selection; a later selectFish increments selectionCount and this
                // animator then stops itself.
                val initialSelectionCount = selectionCount
                val initialX: Float = fish.translationX
                val initialY: Float = fish.translationY
                val isXValue = slideDirection == RIGHT || slideDirection == LEFT
                val gotoLeftOrTop = slideDirection == LEFT || slideDirection == UP
                val startValue = if (isXValue) initialX else initialY
                val widthOrHeight = if (isXValue) screenWidthWithTwoFishes else screenHeightWithTwoFishes
                // For example, a LEFT slide with screenWidth 1080 and fishWidth 280 starts at 1360
                // and moves by 1640, ending at -280.
                val endValue = startValue + widthOrHeight * (if (gotoLeftOrTop) -1 else 1)
                // With a padded width of 1640 and a padded height of 2480, a vertical slide takes
                // 10000 × 2480 / 1640 = 15121 ms in Long arithmetic.
                AnimationUtils.createAnimator(startValue.toFloat(), endValue.toFloat(), SLIDE_DURATION * widthOrHeight / screenWidthWithTwoFishes, {
                    // A newer fish selection has started its own slide for this fish
                    if (initialSelectionCount < selectionCount) {
                        it.cancel()
                        Log.d(TAG, "animation cancelled")
                        return@createAnimator
                    }
                    val value = it.animatedValue as Float
                    // The fish is removed as soon as its value leaves the range from -fishWidth to
                    // widthOrHeight - fishWidth. This happens mainly to fishes restarted
                    // mid-screen, whose end value lies beyond the band.
                    if (value < -fishWidth || value > widthOrHeight - fishWidth) {
                        it.cancel()
                        aquarium?.removeView(fish)
                        Log.d(TAG, "anim canceled and fish removed")
                        return@createAnimator
                    }
                    fish.apply {
                        translationX = if (isXValue) value else initialX
                        translationY = if (isXValue) initialY else value
                    }
                }, null, {
                    // A stale animator must not remove the fish, because a newer slide owns it.
                    if (initialSelectionCount != selectionCount) {
                        return@createAnimator
                    }
                    aquarium?.removeView(fish)
                    Log.d(TAG, "anim ended and fish removed")
                }).start()
            }

            /**
             * Builds a new bitmap from the colour's drawable, turned to face fishDirection, with
             * filtering enabled.
             */
            private fun getFishImage(context: Context): BitmapDrawable {
                with(ResourcesCompat.getDrawable(context.resources, currentFish.resId, null) as BitmapDrawable) {
                    val bmp = Bitmap.createBitmap(
                        bitmap,
                        0,
                        0,
                        bitmap.width,
                        bitmap.height,
                        Matrix().apply {
                            postRotate(
                                when (fishDirection) {
                                    UP -> 90f
                                    DOWN -> -90f
                                    LEFT -> 0f
                                    RIGHT -> 180f
                                }
                            )
                        },
                        true
                    )
                    return BitmapDrawable(context.resources, bmp)
                }
            }

            /**
             * Random placement uses the banded random value on both axes. Otherwise the fish
             * starts just off screen on the side it slides away from, with the cross axis banded;
             * for example, a LEFT slide starts at x = screenWidth + fishWidth.
             */
            private fun setInitialPosition(fish: ImageView, atRandomPosition: Boolean? = false) {
                fish.apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                    )
                    translationX = if (atRandomPosition == true) {
                        calculateRandomNumber(addedFishCount, screenWidth)
                    } else {
                        when (slideDirection) {
                            LEFT -> (screenWidth + fishWidth).toFloat()
                            RIGHT -> (-fishWidth).toFloat()
                            else -> calculateRandomNumber(addedFishCount, screenWidth)
                        }
                    }
                    translationY = if (atRandomPosition == true) {
                        calculateRandomNumber(addedFishCount, screenHeight)
                    } else {
                        when (slideDirection) {
                            UP -> (screenHeight + fishWidth).toFloat()
                            DOWN -> (-fishWidth).toFloat()
                            else -> calculateRandomNumber(addedFishCount, screenHeight)
                        }
                    }
                }
            }

            fun finish() {
                // Clearing the pool and nulling the aquarium ends the adding loop. The oscillation
                // animators cancel on their next frame, and any running slide animator's
                // removeView then does nothing.
                FISHES.clear()
                aquarium?.removeAllViews()
                aquarium = null
                context = null
            }

            /**
             * Steps 1 to 4 show green fishes facing right, up, left and down, with a random slide.
             * Steps 5 to 8 show pink fishes sliding right, up, left and down, with a random
             * facing. Any other step picks all three at random.
             */
            fun selectFish(step: Int) {
                val previousDirection = fishDirection
                currentFish = when (step) {
                    1, 2, 3, 4 -> GREEN
                    5, 6, 7, 8 -> PINK
                    else -> values().random()
                }
                fishDirection = when (step) {
                    1 -> RIGHT
                    2 -> UP
                    3 -> LEFT
                    4 -> DOWN
                    else -> Direction.values().random()
                }
                slideDirection = when (step) {
                    5 -> RIGHT
                    6 -> UP
                    7 -> LEFT
                    8 -> DOWN
                    else -> Direction.values().random()
                }
                // Raised before the loop so that each fish's old slide animator stops on its next
                // frame and only the slide started below stays active.
                selectionCount++
                aquarium?.children?.forEach {
                    with(it as ImageView) {
                        // previousDirection is the facing before this call, so the flip starts
                        // from the angle the fish currently shows.
                        changeFishWithAnimation(this, previousDirection)
                        changeSlideDirection(this)
                    }
                }
            }

            fun setAquarium(view: FrameLayout) {
                aquarium = view
                addInitialFishes()
            }

            fun setScreenMeasurement(context: Context, screenWidth: Int, screenHeight: Int) {
                this.context = context
                this.screenWidth = screenWidth
                this.screenHeight = screenHeight
                // Both sizes are fixed in dp and converted to pixels for this screen. fishWidth is
                // also used as the overlap distance and as the off-screen margin on both axes.
                fishHeight = UiHelper.dpToPx(context, 60).toInt()
                fishWidth = UiHelper.dpToPx(context, 105).toInt()
                screenWidthWithTwoFishes = screenWidth + (2 * fishWidth)
                screenHeightWithTwoFishes = screenHeight + (2 * fishWidth)
            }
        }
    }
}
