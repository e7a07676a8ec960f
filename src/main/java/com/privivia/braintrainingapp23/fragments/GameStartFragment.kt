/*
 * Shows a game's name, category, subcategory, image and best score before play, then navigates to
 * the game screen. The Game comes from the "game" argument set by DashboardDirections.toGame. Both
 * buttons call startGame, which passes that game plus a skipTutorial flag: play sets it to true
 * and tutorial sets it to false.
 */
package com.privivia.braintrainingapp23.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.binding.FragmentGameStartBinding
import app.ui.animation.GameStats
import com.privivia.braintrainingapp23.R
import com.privivia.braintrainingapp23.models.Game

class GameStartFragment : Fragment() {
    private lateinit var binding: FragmentGameStartBinding

    private fun startGame(game: Game, skipTutorial: Boolean) {
        // Uses the same "game" and "skipTutorial" keys as GameFinishDirections' game action, so
        // the game screen reads its arguments the same way from either route.
        findNavController().navigate(
            R.id.action_gameStartFragment_to_gameFragment,
            bundleOf("game" to game, "skipTutorial" to skipTutorial)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("DEPRECATION")
        val game = requireArguments().getSerializable("game") as Game
        binding.name.text = getString(game.nameRes)
        binding.category.text = getString(game.category.nameRes)
        binding.subtitle.text = getString(game.subCategory.nameRes)
        binding.image.setImageResource(game.btnImgRes)
        // The stored scores are sorted highest first; no score yet shows as 0.
        binding.bestScore.text = getString(R.string.best_score_value, GameStats(requireContext()).getScores(game).firstOrNull() ?: 0)
        binding.play.setOnClickListener { startGame(game, true) }
        binding.tutorial.setOnClickListener { startGame(game, false) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Set here, before onViewCreated reads the lateinit binding.
        binding = FragmentGameStartBinding.inflate(inflater, container, false)
        return binding.root
    }
}
