/*
 * Runs a spelling quiz inside the base game view, where each word shows an image and four
 * spellings and a tap is checked against the word's correct option. Words come from a local
 * database, which is filled from a Retrofit request only when it is empty, while three built-in
 * words drive the tutorial. A tap stores the choice on the current word and shows a result
 * animation, and that animation's end asks showNextQuestion for the next word whose selection is
 * still empty. The question layout's selected text acts as a lock shared by checkAnswer, the
 * animation listener and showNextQuestion.
 */
package com.privivia.braintrainingapp23.views.games

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.privivia.braintrainingapp23.R
import com.privivia.braintrainingapp23.database.SpellCheckDatabase
import com.privivia.braintrainingapp23.models.Game
import com.privivia.braintrainingapp23.models.GameStatus
import com.privivia.braintrainingapp23.models.SpellCheckResponse
import com.privivia.braintrainingapp23.models.SpellCheckWord
import com.privivia.braintrainingapp23.views.BaseGameView
import app.binding.GameSpellCheckBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.ApiClient
import network.ApiService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.ui.animation.GameStats

@SuppressLint("ViewConstructor")
class SpellCheckGame(
    activity: Activity, gameListener: BaseGameView.GameStatusListener, skipTutorial: Boolean,
    root: ViewGroup
) : BaseGameView(activity, gameListener, skipTutorial, root) {

    val mBinding: GameSpellCheckBinding

    /**
     * Null until startGame loads the words from the database; a word whose selectedOption is null
     * or empty has not yet been answered in the current round.
     */
    private var words: List<SpellCheckWord>? = null
    private var currentWord: SpellCheckWord? = null
    private var tutorialWords: List<SpellCheckWord>
    /**
     * Animations that already carry the end listener, so checkAnswer can call
     * addAnimationFinishedListener on every tap without stacking listeners.
     */
    private val lottiesWithListener = mutableSetOf<LottieAnimationView>()
    /**
     * Shared IO scope for the database and network work in getData and startGame.
     */
    val coroutineScope = CoroutineScope(Dispatchers.IO)

    private val planets = listOf(
        R.drawable.bt_sc_level_1_active_l, R.drawable.bt_sc_level_2_active_l,
        R.drawable.bt_sc_level_3_active_l, R.drawable.bt_sc_level_4_active_l,
        R.drawable.bt_sc_level_5_active_l, R.drawable.bt_sc_level_6_active_l,
        R.drawable.bt_sc_level_7_active_l, R.drawable.bt_sc_level_8_active_l,
        R.drawable.bt_sc_level_9_active_l, R.drawable.bt_sc_level_10_active_l,
    )

    /**
     * Pages the binding can show; startGame switches to QUESTION.
     */
    enum class GamePage {
        PLANETS, QUESTION, UNLOCKED
    }

    init {
        val inflater = LayoutInflater.from(activity)
        mBinding = GameSpellCheckBinding.inflate(inflater, binding?.root as ViewGroup, true)
        // Tutorial words give correctOption explicitly, and showNextQuestion asks them in listed
        // order, each time taking the first one not yet answered.
        tutorialWords = listOf(
            SpellCheckWord("2131165470/garlic.webp", 0, listOf("Galric", "Gallic", "Garlic", "Gerlic"), "Garlic", null, null, 0),
            SpellCheckWord("2131165482/turmeric.webp", 0, listOf("Turmeric", "Turmecir", "Tumeric", "Turemic"), "Turmeric", null, null, 0),
            SpellCheckWord("2131165475/onion.webp", 0, listOf("Onoin", "Onion", "Oinon", "Oniion"), "Onion", null, null, 0),
        )
        changeResultLottieGravity(Gravity.TOP, Gravity.END)

        getData()

        // Each button passes its own text, so the answer is the spelling as displayed after
        // shuffling.
        mBinding.questionLayout.firstOption.setOnClickListener {
            checkAnswer(mBinding.questionLayout.firstOption.text as String)
        }
        mBinding.questionLayout.secondOption.setOnClickListener {
            checkAnswer(mBinding.questionLayout.secondOption.text as String)
        }
        mBinding.questionLayout.thirdOption.setOnClickListener {
            checkAnswer(mBinding.questionLayout.thirdOption.text as String)
        }
        mBinding.questionLayout.fourthOption.setOnClickListener {
            checkAnswer(mBinding.questionLayout.fourthOption.text as String)
        }

        addResultLottieLayout()

        // The tutorial is skipped only when skipTutorial is set and the game has been played at
        // least once.
        if (skipTutorial && GameStats(context).getPlayCount(Game.SPELL_CHECK.name) > 0) {
            finishTutorial()
        } else {
            startTutorial()
        }
    }

    private fun addAnimationFinishedListener(lottie: LottieAnimationView?) {
        // Each result animation gets its listener once, so one animation end asks one next word.
        if (lottie == null || !lottiesWithListener.add(lottie)) {
            return
        }
        lottie.addAnimatorListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // The correct animation always moves on, but the wrong one moves on only in play.
                // In the tutorial, a wrong pick just clears the lock and leaves the same word up
                // for another try.
                if (lottie == resultLotties?.correct || gameStatus == GameStatus.PLAYING) {
                    showNextQuestion()
                } else {
                    mBinding.questionLayout.text = ""
                }
            }
        })
    }

    private fun checkAnswer(answer: String) {

        // A non-empty selected text means a result animation is still showing, so extra taps are
        // ignored until showNextQuestion clears it.
        if (!mBinding.questionLayout.text.isNullOrEmpty()) {
            return
        }

        mBinding.questionLayout.text = answer
        // Recording the choice marks the word answered, which is what showNextQuestion filters on.
        currentWord?.selectedOption = answer

        if (gameStatus == GameStatus.PLAYING) {
            // Only words answered in play are written back to the database with their chosen
            // option.
            val dao = SpellCheckDatabase.getDatabase(activity).spellCheckDao()
            CoroutineScope(Dispatchers.IO).launch {
                currentWord?.let { dao.insert(it) }
            }
        }

        val image = mBinding.questionLayout.word?.image
        // Takes the text between the first slash and the last five characters, so
        // "2131165470/garlic.webp" gives "garlic".
        val correctIcon = image?.substring(image.indexOf("/") + 1, image.length - 5)
        // Correctness compares against correctOption rather than a position, so the shuffled
        // button order does not matter.
        val isCorrect = answer == mBinding.questionLayout.word?.correctOption

        showResultLottie(isCorrect)

        if (gameStatus == GameStatus.PLAYING) {
            scoreUpdate(isCorrect)
        }

        addAnimationFinishedListener(resultLotties?.correct)
        addAnimationFinishedListener(resultLotties?.wrong)
    }

    private fun getData() {
        val dao = SpellCheckDatabase.getDatabase(activity).spellCheckDao()
        coroutineScope.launch {
            // The request is made only when the table is empty, so the server list is fetched once
            // and later games read the stored words.
            if (dao.count() == 0) {
                val api =
                    ApiClient.getRetrofit(activity)?.create(ApiService::class.java)
                val call = api?.getSpellCheck()
                call?.enqueue(object : Callback<List<SpellCheckResponse>> {
                    override fun onResponse(
                        call: Call<List<SpellCheckResponse>>, response: Response<List<SpellCheckResponse>>
                    ) {
                        val data = response.body()
                        if (data != null) {
                            val question = activity.getString(R.string.sc_question)
                            // Only the first response element is used. For each word, its first
                            // option becomes the correct spelling, and an empty selectedOption
                            // marks it unanswered before it is inserted.
                            data[0].words.forEach {
                                it.selectedOption = ""
                                it.correctOption = it.options[0]
                                it.text = question
                                // Retrofit delivers this callback on the main thread on Android,
                                // so the inserts go back to the IO scope.
                                coroutineScope.launch {
                                    dao.insert(it)
                                }
                            }
                        }
                    }

                    override fun onFailure(call: Call<List<SpellCheckResponse>>, t: Throwable) {
                        Log.e("SpellCheckGame", t.message.toString())
                    }
                })
            }
        }

    }

    private fun initializeWords() {
        this.words?.forEach {
            it.selectedOption = null
        }
        this.words = this.words?.toMutableList()
        // startGame calls this from the IO scope, so the next question is bound on the main
        // thread.
        CoroutineScope(Dispatchers.Main).launch {
            showNextQuestion()
        }
    }

    override fun addScoreBoard() {
        super.addScoreBoard()
        // post waits until the scoreboard is laid out so its height is known, and the container is
        // then pushed down by that height.
        scoreboardContainer?.post {
            mBinding.container.setPadding(0, scoreboardContainer!!.height, 0, 0)
        }
    }

    override fun addSkipButton() {
        super.addSkipButton()
        // This sets the same top padding for the skip button, so whichever of the two posts runs
        // last decides the padding.
        skipBtnContainer?.post {
            mBinding.container.setPadding(0, skipBtnContainer!!.height, 0, 0)
        }
    }

    override fun gameStatusChanged(gameStatus: GameStatus) {
        super.gameStatusChanged(gameStatus)

        mBinding.setStatus(gameStatus)
    }

    fun showNextQuestion() {
        // Clearing the selected text releases the lock that checkAnswer checks.
        mBinding.questionLayout.text = ""

        if (gameStatus == GameStatus.TUTORIAL) {
            currentWord = tutorialWords.firstOrNull {
                it.selectedOption.isNullOrEmpty()
            }
            if (currentWord == null) {
                // When all three tutorial words are answered, the tutorial ends through the base
                // class.
                skipTutorial()
            }
        } else if (gameStatus == GameStatus.PLAYING) {
            currentWord = words?.firstOrNull {
                it.selectedOption.isNullOrEmpty()
            }
            // Once every word has been answered, the selections are cleared and play starts again
            // from the first word. With no words, nothing is asked.
            if (currentWord == null && !words.isNullOrEmpty()) {
                initializeWords()
            }
        }

        currentWord?.let {
            // The server lists the correct spelling first, so the options are shown shuffled.
            it.options = it.options.shuffled()

            mBinding.questionLayout.word = it
        }
    }

    override fun startGame() {
        super.startGame()

        mBinding.setPage(GamePage.QUESTION)
        val dao = SpellCheckDatabase.getDatabase(activity).spellCheckDao()
        coroutineScope.launch {
            // Words that getData inserts after this read are not seen until startGame runs again.
            words = dao.getAll()
            initializeWords()
        }
    }

    override fun startTutorial() {
        super.startTutorial()

        // Shows the first unanswered tutorial word. gameStatus must already be TUTORIAL, or
        // showNextQuestion picks nothing.
        showNextQuestion()
    }

    companion object {
        const val TAG = "SpellCheckGame"
    }
}
