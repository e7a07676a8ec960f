package app.dialogs

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import app.binding.DialogGamePauseBinding

/**
 * Shown while a game is paused. Each button closes the dialog and hands its action to the
 * listener; closing it with Back or a touch outside resumes the game.
 */
class PauseDialog(
    activity: Activity,
    private val listener: PauseDialogListener?,
) : Dialog(activity) {

    enum class PauseAction {
        RESUME, RESTART, QUIT, HOW_TO_PLAY
    }

    interface PauseDialogListener {
        fun onAction(action: PauseAction?)
    }

    private val binding = DialogGamePauseBinding.inflate(LayoutInflater.from(activity))

    init {
        setContentView(binding.root)
        setOnCancelListener { listener?.onAction(PauseAction.RESUME) }
        binding.resumeButton.setOnClickListener { select(PauseAction.RESUME) }
        binding.restartButton.setOnClickListener { select(PauseAction.RESTART) }
        binding.quitButton.setOnClickListener { select(PauseAction.QUIT) }
        binding.tutorialButton.setOnClickListener { select(PauseAction.HOW_TO_PLAY) }
    }

    private fun select(action: PauseAction) {
        dismiss()
        listener?.onAction(action)
    }
}
