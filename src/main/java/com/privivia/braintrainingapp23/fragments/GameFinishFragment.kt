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

    private val viewModel by navArgs<GameFinishFragmentArgs>()
    private lateinit var binding: FragmentGameFinishBinding

    /**
     * Builds the card's entry: it slides in from one parent-width right and one parent-height up
     * while growing from zero size, both over 2000 ms. AnimationSet(false) lets each child keep
     * its own interpolator.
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
        val animationSet = AnimationSet(false)
        animationSet.addAnimation(translateAnimation)
        animationSet.addAnimation(scaleAnimation)
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            // Confetti waits for the whole entry set to end, so it never plays over a card that is
            // still moving.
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

        // Recorded once per view creation. Its result is kept as the high-score flag. With no
        // context nothing is recorded and the flag is false.
        val isHighScore = context?.let { GameStats(it).recordPlayed(viewModel.game) } ?: false

        AnalyticsUtils.logEvent(
            activity,
            "${viewModel.game.name.lowercase(Locale.ROOT)}_finished"
        )

        // Stage 1 is the first screen. The primary button moves it to 2, then to 3 either at once
        // or after the new-record view finishes.
        binding.setStage(1)
        binding.scoreText.text = context?.getString(viewModel.game.nameRes)
        context?.resources?.let {
            val scoreTextColor =
                ResourcesCompat.getColor(
                    it,
                    viewModel.game.category.getDarkColorRes(),
                    null
                )
            binding.scoreText.setTextColor(scoreTextColor)
        }
        binding.secondaryButton.setOnClickListener {
            findNavController().navigate(GameFinishDirections.actionNavigateToHome())
        }
        binding.restartIcon.setOnClickListener {
            AnalyticsUtils.logEvent(
                activity,
                "${viewModel.game.name.lowercase(Locale.ROOT)}_restart"
            )
            findNavController().navigate(
                GameFinishDirections.actionNavigateToGame(
                    viewModel.game,
                    true
                )
            )
        }
        binding.primaryButton.setOnClickListener {
            binding.setStage(2)

            // For a high score, stage 3 is set only by the step progress listener, so stage 2
            // stays visible while that view animates.
            if (isHighScore) {
                showNewRecordView()
            } else {
                binding.setStage(3)
            }

            val screenLocation = IntArray(2)
            binding.scoreText.getLocationOnScreen(screenLocation)
            // Moves the title so its top ends 100dp below the screen top. At screen y 900, with
            // 100dp as 300px, toY is -600.
            val toY = (-screenLocation[1]).toFloat() + UiHelper.dpToPx(
                context,
                100
            )
            AnimationUtils.playTogether(
                UiHelper.createTextColorAnimator(
                    context,
                    binding.scoreText,
                    viewModel.game.category.getDarkColorRes(),
                    R.color.white
                ),
                AnimationUtils.createAnimator(
                    0.0f,
                    toY,
                    1000,
                    {
                        binding.scoreText.translationY = it.animatedValue as Float
                    })
            )
        }

        context?.let {
            binding.container.background =
                UiHelper.createGradientDrawable(
                    it,
                    viewModel.game.category.getLightColorRes(),
                    viewModel.game.category.getDarkColorRes(),
                    30f
                )
        }
        binding.container.startAnimation(createEntryAnimation())

        populateScoreList()
    }

    @SuppressLint("SetTextI18n")
    private fun populateScoreList() {
        val gameStats = context?.let { GameStats(it) }
        val scores = gameStats?.getScores(viewModel.game)
        binding.subtitle.text = viewModel.currentScore.toString()
        // The badge shows only when the best stored score equals this run's score. The sound plays
        // only in that case.
        binding.visible = scores!!.isNotEmpty() && scores[0] == viewModel.currentScore
        if (binding.visible == true) {
            (activity as HomeActivity).playCachedFile("score_board_point.wav")
        }
        // Padding is measured from the first row only and applied to every row, so the numbers
        // line up. With a 1080px-wide screen and 200px of text, free width is 880 and padding is
        // 264.
        var leftPadding = 0
        binding.listScores.container.forEachIndexed { index, view ->
            val textView = view as TextView
            if (index == 0) {
                val textWidth = textView.paint.measureText(textView.text.toString())
                val freeWidth = (textView.resources.displayMetrics.widthPixels) - textWidth
                leftPadding = (freeWidth * 0.3).toInt()
            }
            textView.setPadding(leftPadding, textView.paddingTop, 0, textView.paddingBottom)
            // Rows past the stored scores keep their layout text.
            if (index in scores.indices) {
                val score = scores[index]
                // A score of zero or less shows as "-".
                textView.text = "${index + 1}.    ${
                if (score > 0) score else "-"
                }"

                // Every row equal to the current score is highlighted, so a tie marks several
                // rows. Only the first row gets the start background.
                if (score == viewModel.currentScore) {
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

    private fun showNewRecordView() {
        context?.let { context ->
            val gameStats = GameStats(context)
            // The count of played games sets how many steps the progress view shows.
            val recordsCount = gameStats.getPlayedGamesCount()
            val stepProgressView = StepProgressView(context, recordsCount)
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
            layoutParams.bottomToBottom = R.id.root
            layoutParams.topToTop = R.id.root
            layoutParams.startToStart = R.id.root
            layoutParams.endToEnd = R.id.root
            stepProgressView.layoutParams = layoutParams
            // Added at childCount so it draws above every other child. Its four constraints to
            // root make it cover the screen.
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
