/*
 * Hosts one game. It creates the game's view by reflection from the game's class and adds it after
 * a delay, once the loading animation has faded. Pause and resume are passed on to the game view.
 * The fragment is the view's status listener: a finish with a score stores it and opens the finish
 * screen, and a quit goes back.
 */
package com.privivia.braintrainingapp23.fragments

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.FragmentGameBinding
import app.screen.GameDirections
import app.screen.GameFragmentArgs
import app.ui.animation.AnimationUtils
import app.ui.animation.GameStats
import com.privivia.braintrainingapp23.models.GameStatus
import com.privivia.braintrainingapp23.views.BaseGameView
import com.privivia.braintrainingapp23.views.BaseGameView.GameStatusListener

class GameFragment : Fragment(), GameStatusListener {

    private lateinit var binding: FragmentGameBinding
    private val args by navArgs<GameFragmentArgs>()
    /**
     * Readable from outside but set only here; it stays null when there is no activity.
     */
    var gameView: BaseGameView? = null
        private set
    /**
     * Bound to the main looper so the delayed work runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onPause() {
        super.onPause()
        gameView?.pauseGame()
    }

    override fun onResume() {
        super.onResume()
        gameView?.resumeGame()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        gameView = activity?.let {
            // The game class must declare a constructor taking exactly (Activity,
            // GameStatusListener, primitive boolean, ViewGroup), or the lookup throws.
            args.game.gameClass.getDeclaredConstructor(
                Activity::class.java,
                GameStatusListener::class.java,
                Boolean::class.java,
                ViewGroup::class.java
            ).newInstance(
                it,
                this,
                args.skipTutorial,
                binding.root
            )
        }

        // After 1500 ms the loading animation fades over 250 ms, and only then is the game view
        // added at index 0, beneath the other children.
        handler.postDelayed({
            AnimationUtils.createAnimator(
                1f,
                0f,
                250,
                {
                    binding.loadingAnimation.alpha = it.animatedValue as Float
                },
                {
                    binding.root.addView(
                        gameView,
                        0
                    )
                }
            ).start()
        }, 1500)
    }

    override fun onStatusChanged(status: GameStatus, score: Int?) {
        when (status) {
            GameStatus.QUIT -> {
                // The quit that onDestroy makes navigates nowhere: the activity may be going too.
                if (lifecycle.currentState != Lifecycle.State.DESTROYED) activity?.onBackPressed()
            }
            // A finish with a null score neither records nor navigates.
            GameStatus.FINISHED -> {
                score?.let {
                    context?.let {
                        GameStats(it).recordScore(args.game, score)
                    }
                    findNavController().navigate(
                        GameDirections.actionNavigateToGameFinish(
                            args.game,
                            it
                        )
                    )
                }
            }
            else -> {
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGameBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Quits in onDestroy, not onDestroyView. A game view still waiting to be shown is not added.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending delayed add, so a game view not yet shown is never attached.
        handler.removeCallbacksAndMessages(null)
        gameView?.quitGame()
    }
}
