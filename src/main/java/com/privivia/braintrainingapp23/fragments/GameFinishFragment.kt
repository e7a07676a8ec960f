/*
 * Runs the screen shown after a game ends. On view creation it records the play and logs a finish
 * event. It then styles and animates the container in and fills the score list from stored scores.
 * The primary button advances the stages and, for a game new today, overlays a step progress view
 * whose finish callback sets the last stage. The other buttons go home or restart the same game.
 * `binding` is assigned in onCreateView, so onViewCreated and every listener rely on that having
 * run first.
 */
package com.privivia.braintrainingapp23.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.forEachIndexed
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.FragmentGameFinishBinding
import app.screen.GameFinishDirections
import app.screen.GameFinishFragmentArgs
import app.ui.animation.AnalyticsUtils
import app.ui.animation.AnimationUtils
import app.ui.animation.GameStats
import app.ui.animation.UiHelper
import com.privivia.braintrainingapp23.R
import com.privivia.braintrainingapp23.activities.HomeActivity
import com.privivia.braintrainingapp23.views.StepProgressView
import java.util.Locale

class GameFinishFragment : Fragment() {

    private val args by navArgs<GameFinishFragmentArgs>()
    private lateinit var binding: FragmentGameFinishBinding

    /**
     * Slides the container in from one parent width to the right and one parent height above while
     * scaling it from 0 to 1 about its top-left corner, both over 2000 ms. Confetti starts only
     * when the whole set ends.
     */
    private fun createEntryAnimation(): Animation {
        val translateAnimation = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_PARENT,
            1.0f,
            TranslateAnimation.RELATIVE_TO_PARENT,
            0.0f,
            TranslateAnimation.RELATIVE_TO_PARENT,
            -1.0f,
            TranslateAnimation.RELATIVE_TO_PARENT,
            0.0f
        )
        val scaleAnimation = ScaleAnimation(
            0.0f,
            1.0f,
            0.0f,
            1.0f
        )
        scaleAnimation.duration = 2000
        translateAnimation.duration = 2000
        // false lets each animation keep its own interpolator instead of sharing the set's.
        val animationSet = AnimationSet(false)
        animationSet.addAnimation(translateAnimation)
        animationSet.addAnimation(scaleAnimation)
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                binding.confetti.playAnimation()
            }

            override fun onAnimationStart(animation: Animation?) {

            }
        })
        return animationSet
    }

    @SuppressLint("Recycle")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Recorded once per view creation. Its result tells whether this game is new today. With
        // no context nothing is recorded and the flag is false.
        val isNewGameToday = context?.let { GameStats(it).recordPlayed(args.game) } ?: false

        // Lowercasing with Locale.ROOT keeps the event name the same on every device language, so
        // a game named MEMORY always logs memory_finished.
        AnalyticsUtils.logEvent(
            activity,
            "${args.game.name.lowercase(Locale.ROOT)}_finished"
        )

        // Stage 1 is the first screen. The primary button moves it to 2, then to 3 either at once
        // or after the daily progress view finishes.
        binding.setStage(1)
        binding.gameName.text = context?.getString(args.game.nameRes)
        // Skipped when the fragment has no context, leaving the layout's own text color.
        context?.resources?.let {
            val gameNameColor =
                ResourcesCompat.getColor(
                    it,
                    args.game.category.getDarkColorRes(),
                    null
                )
            binding.gameName.setTextColor(gameNameColor)
        }
        // Goes home without recording anything more; the play was already counted above.
        binding.secondaryButton.setOnClickListener {
            findNavController().navigate(GameFinishDirections.actionNavigateToHome())
        }
        binding.restartIcon.setOnClickListener {
            AnalyticsUtils.logEvent(
                activity,
                "${args.game.name.lowercase(Locale.ROOT)}_restart"
            )
            // Reopens the same game, passing true as the second argument.
            findNavController().navigate(
                GameFinishDirections.actionNavigateToGame(
                    args.game,
                    true
                )
            )
        }
        binding.primaryButton.setOnClickListener {
            binding.setStage(2)

            // For a game new today, stage 3 is set only by the step progress listener, so stage 2
            // stays visible while that view animates.
            if (isNewGameToday) {
                showDailyProgressView()
            } else {
                binding.setStage(3)
            }

            val screenLocation = IntArray(2)
            binding.gameName.getLocationOnScreen(screenLocation)
            // The name moves from its current spot to 100 dp below the screen top. Example: if its
            // top is at 600 px and 100 dp is 200 px, toY is -600 + 200 = -400.
            val toY = (-screenLocation[1]).toFloat() + UiHelper.dpToPx(
                context,
                100
            )
            // The color change to white and the 1000 ms upward move run at the same time.
            AnimationUtils.playTogether(
                UiHelper.createTextColorAnimator(
                    context,
                    binding.gameName,
                    args.game.category.getDarkColorRes(),
                    R.color.white
                ),
                AnimationUtils.createAnimator(
                    0.0f,
                    toY,
                    1000,
                    {
                        binding.gameName.translationY = it.animatedValue as Float
                    })
            )
        }

        context?.let {
            binding.container.background =
                UiHelper.createGradientDrawable(
                    it,
                    args.game.category.getLightColorRes(),
                    args.game.category.getDarkColorRes(),
                    30f
                )
        }
        // The gradient is set first so the container is already colored when it animates in.
        binding.container.startAnimation(createEntryAnimation())

        populateScoreList()
    }

    @SuppressLint("SetTextI18n")
    private fun populateScoreList() {
        val gameStats = context?.let { GameStats(it) }
        val scores = gameStats?.getScores(args.game)
        binding.subtitle.text = args.currentScore.toString()
        binding.visible = scores!!.isNotEmpty() && scores[0] == args.currentScore
        if (binding.visible == true) {
            (activity as HomeActivity).playCachedFile("score_board_point.wav")
        }
        var leftPadding = 0
        // Padding is computed from the first row only and reused for every row, so all rows line
        // up. Example: a 1080 px wide screen and 200 px of text leave 880 px free, giving 264 px
        // of left padding.
        binding.listScores.container.forEachIndexed { index, view ->
            val textView = view as TextView
            if (index == 0) {
                val textWidth = textView.paint.measureText(textView.text.toString())
                val freeWidth = (textView.resources.displayMetrics.widthPixels) - textWidth
                leftPadding = (freeWidth * 0.3).toInt()
            }
            textView.setPadding(leftPadding, textView.paddingTop, 0, textView.paddingBottom)
            // Rows beyond the number of stored scores get the padding but keep their layout text.
            if (index in scores.indices) {
                val score = scores[index]
                // Index 0 with score 120 shows "1.    120"; a score of 0 or less shows a dash.
                textView.text = "${index + 1}.    ${
                if (score > 0) score else "-"
                }"

                // Every row equal to the current score is highlighted, so duplicate scores are all
                // marked. The first row uses a different background from the others.
                if (score == args.currentScore) {
                    textView.setTextAppearance(R.style.HighlightedScoreListItem)
                    textView.background =
                        context?.resources?.let {
                            ResourcesCompat.getDrawable(
                                it,
                                if (index == 0) R.drawable.bt_score_list_start else R.drawable.bt_start_now_bg,
                                null
                            )
                        }
                }
            }
        }
    }

    /**
     * Adds a full-screen step progress view built from the played-games count. Its finish callback
     * is the only path to stage 3 here, so without a context nothing is added and the screen stays
     * at stage 2.
     */
    private fun showDailyProgressView() {
        context?.let { context ->
            val gameStats = GameStats(context)
            val playedGamesCount = gameStats.getPlayedGamesCount()
            val stepProgressView = StepProgressView(context, playedGamesCount)
            stepProgressView.setAnimationFinishListener(object :
                StepProgressView.AnimationFinishListener {
                override fun onAnimationFinished() {
                    binding.setStage(3)
                }
            })
            val layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            // All four edges are tied to the root so the view fills the whole screen.
            layoutParams.bottomToBottom = R.id.root
            layoutParams.topToTop = R.id.root
            layoutParams.startToStart = R.id.root
            layoutParams.endToEnd = R.id.root
            stepProgressView.layoutParams = layoutParams
            // Adding at childCount puts the view last, so it draws above every other child.
            binding.root.addView(stepProgressView, binding.root.childCount)

            (activity as HomeActivity).playCachedFile("5_category.wav")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGameFinishBinding.inflate(inflater, container, false)
        return binding.root
    }
}
