/*
 * Runs onboarding as a pager of intro pages followed by a short timed quiz whose answers score the
 * categories in OnboardingCategory. Each page's next click either advances the pager or, from the
 * last page, swaps the pager for the quiz view and wires the four option buttons. Choosing an
 * option records that category's score and plays a correct or wrong Lottie animation, and the end
 * of that animation triggers showNextQuestion. Between questions, a CountDownTimer lowers the
 * shared score field, so faster answers record more. Once every question is answered, the fragment
 * shows the category stats, marks onboarding complete and offers navigation to the dashboard.
 */
package com.privivia.braintrainingapp23.fragments

import android.animation.Animator
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import adapters.CategoryStatsAdapter
import app.ui.OnboardingAdapter
import com.airbnb.lottie.LottieAnimationView
import com.privivia.braintrainingapp23.R
import com.privivia.braintrainingapp23.models.OnboardingCategory
import com.privivia.braintrainingapp23.models.OnboardingPage
import com.privivia.braintrainingapp23.models.SpellCheckWord
import app.binding.FragmentOnboardingBinding
import app.ui.animation.GameStats
import app.screen.OnboardingDirections

class OnboardingFragment : Fragment() {
    /**
     * Assigned in onCreateView, so it must not be touched before that call.
     */
    private lateinit var binding: FragmentOnboardingBinding
    /**
     * Holds only the most recent question timer, so that it can be cancelled when the next
     * question starts or when the view is destroyed.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Time-based points for the current question, counted down by the timer and read when an
     * option is chosen.
     */
    private var score = 0
    /**
     * Quiz questions, one per category string resource, each offering four options.
     * showNextQuestion treats an entry as pending while its selectedOption is null, and the
     * entries are asked in list order.
     */
    private val spellCheckWords = listOf(
        SpellCheckWord(
            "",
            0,
            listOf("East", "North", "South", "West"),
            "South",
            null,
            "A person facing north turns 90 degrees right and then another 90 degrees right. Which direction is the person facing now",
            R.string.adaptive_intelligence
        ),
        SpellCheckWord(
            "",
            0,
            listOf("ROSE", "HOUR", "RICE", "HORSE"),
            "ROSE",
            null,
            "Which of the following words is made up of the letters \"H, O, R, S, E , C\" and is shorter than the others?",
            R.string.focus_endurance
        ),
        SpellCheckWord(
            "",
            0,
            listOf("3", "1", "9", "2"),
            "3",
            null,
            "Three squirrels with equal abilities eat three hazelnuts in three minutes. How many minutes will it take for one squirrel to eat one hazelnut?",
            R.string.strategic_thinking
        ),
        SpellCheckWord(
            "",
            0,
            listOf("O", "Y", "Q", "T"),
            "O",
            null,
            "What is the next letter in the sequence: A, E, I, __, U ?",
            R.string.mental_recall
        ),
        SpellCheckWord(
            "",
            0,
            listOf("Brain", "Brian", "Barain", "Brania"),
            "Brain",
            null,
            "What is the correct spelling for the organ in the human body that controls and coordinates bodily functions?",
            R.string.verbal_proficieny
        ),
        SpellCheckWord(
            "",
            0,
            listOf("28", "34", "30", "29"),
            "28",
            null,
            "8 + 16 + 7 - 3 = ?",
            R.string.numerical_ability
        ),
        SpellCheckWord(
            "",
            0,
            listOf("Hong Kong", "Spain", "Italy", "Finland"),
            "Hong Kong",
            null,
            "Which one is different from the others?",
            R.string.reaction_time
        ),
    )

    /**
     * Marks the question as answered, which is what lets showNextQuestion move past it. The
     * category score it records is the remaining time score, plus 250 on a correct answer. For
     * example, an answer after about two seconds leaves score near 150, so a correct answer stores
     * about 400 and a wrong one about 150.
     */
    private fun onOptionSelected(option: String) {
        binding.scQuestion.word?.selectedOption = option
        binding.scQuestion.text = option
        if (option == binding.scQuestion.word?.correctOption) {
            binding.lotties.correct.visibility = View.VISIBLE
            binding.lotties.correct.playAnimation()
            // If no category's nameRes matches the question's category, firstOrNull yields null
            // and no score is stored.
            OnboardingCategory.entries.firstOrNull { binding.scQuestion.word?.category == it.nameRes }?.score =
                score + 250
        } else {
            binding.lotties.wrong.visibility = View.VISIBLE
            binding.lotties.wrong.playAnimation()
            OnboardingCategory.entries.firstOrNull { binding.scQuestion.word?.category == it.nameRes }?.score =
                score
        }
    }

    /**
     * Hides the animation view when it ends and calls showNextQuestion, which drives the quiz
     * forward after each answer.
     */
    private fun addAnimationFinishedListener(view: LottieAnimationView?) {
        if (view == null) {
            return
        }
        view.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit

            override fun onAnimationEnd(animation: Animator) {
                showNextQuestion()
                view.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit
        })
    }

    /**
     * Clears the shown answer and picks the first unanswered question. It stops at the summary
     * once none remain.
     */
    private fun showNextQuestion() {
        binding.scQuestion.text = ""
        val nextWord = spellCheckWords.firstOrNull { it.selectedOption == null }
        if (nextWord != null) {
            // Reshuffles the options each time a question is shown, so the correct answer's
            // position varies.
            nextWord.options = nextWord.options.shuffled()
            binding.scQuestion.word = nextWord
            // Cancels the old timer before a new one replaces the reference, so that two timers
            // never lower the shared score at once.
            if (countDownTimer != null) {
                countDownTimer?.cancel()
            }
            startCountdown()
        } else {
            // If the fragment is detached, context is null and the stats list gets no adapter.
            binding.categoryStats.adapter = context?.let { CategoryStatsAdapter(it) }
            binding.buttonContainer.visibility = View.VISIBLE
            binding.optionsContainer.visibility = View.GONE
            binding.bestCategory.text =
                getString((OnboardingCategory.Companion as OnboardingCategory.Companion).bestScoredCategory.nameRes)
            binding.bestScore.progress = (OnboardingCategory.Companion as OnboardingCategory.Companion).bestScore
            // Records completion, which later lets onNextClick skip the quiz.
            activity?.let { GameStats(it).completeOnboarding() }
            binding.buttonSmall.root.setOnClickListener {
                findNavController().navigate((OnboardingDirections.Companion as OnboardingDirections.Companion).toDashboard())
            }
        }
    }

    private fun startCountdown() {
        // A 5000 ms timer ticking every 20 ms gives roughly 250 ticks, so score falls from 250
        // toward 0. onFinish then pins it at exactly 0.
        score = 250
        countDownTimer = object : CountDownTimer(5000L, 20L) {
            override fun onTick(millisUntilFinished: Long) {
                score -= 1
            }

            override fun onFinish() {
                score = 0
            }
        }.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewPager.adapter =
            OnboardingAdapter(activity as FragmentActivity, object : app.screen.OnboardingFragment.OnNextClickListener {
                override fun onNextClick() {
                    // On the second-to-last page, a user who has already finished onboarding goes
                    // straight to the dashboard and skips the final page and the quiz.
                    if (binding.viewPager.currentItem == OnboardingPage.entries.size - 2) {
                        if (GameStats(activity!!).isOnboardingCompleted()) {
                            findNavController().navigate(
                                (OnboardingDirections.Companion as OnboardingDirections.Companion).toDashboard()
                            )
                            return
                        }
                    }
                    // The last page's next click starts the quiz instead of paging.
                    if (binding.viewPager.currentItem == OnboardingPage.entries.size - 1) {
                        binding.viewPager.visibility = View.GONE
                        binding.optionsContainer.visibility = View.VISIBLE
                        // Each option button passes its own label, so the value compared in
                        // onOptionSelected is the text the user saw.
                        binding.scQuestion.firstOption.setOnClickListener {
                            onOptionSelected(binding.scQuestion.firstOption.text as String)
                        }
                        binding.scQuestion.secondOption.setOnClickListener {
                            onOptionSelected(binding.scQuestion.secondOption.text as String)
                        }
                        binding.scQuestion.thirdOption.setOnClickListener {
                            onOptionSelected(binding.scQuestion.thirdOption.text as String)
                        }
                        binding.scQuestion.fourthOption.setOnClickListener {
                            onOptionSelected(binding.scQuestion.fourthOption.text as String)
                        }
                        // Both result animations must have listeners before the first question
                        // appears, or the quiz would not advance past its first answer.
                        addAnimationFinishedListener(binding.lotties.correct)
                        addAnimationFinishedListener(binding.lotties.wrong)
                        showNextQuestion()
                    } else {
                        // Move to the next screen
                        binding.viewPager.currentItem = binding.viewPager.currentItem + 1
                    }
                }
            })
    }

    // The question countdown stops with the view it scores for.
    override fun onDestroyView() {
        countDownTimer?.cancel()
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated here, before onViewCreated reads binding, and not attached to the container
        // because the fragment manager attaches the returned root.
        binding = FragmentOnboardingBinding.inflate(inflater, container, false)
        return binding.root
    }
}
