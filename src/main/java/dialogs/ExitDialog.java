/*
 * A dialog that confirms leaving the app. It inflates DialogExitBinding in onCreate and wires the
 * two buttons to the Activity passed in the constructor.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import app.binding.DialogExitBinding;

/**
 * Asks before leaving the app: yes finishes the activity, no (the close icon) only dismisses.
 */
public final class ExitDialog extends Dialog {
    private final Activity activity;

    public ExitDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated in onCreate, which runs when the dialog is first shown, so the buttons exist
        // only after show().
        DialogExitBinding binding = DialogExitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed before the activity finishes, so its window does not
                // outlive the activity.
                dismiss();
                activity.finish();
            }
        });
        binding.noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
