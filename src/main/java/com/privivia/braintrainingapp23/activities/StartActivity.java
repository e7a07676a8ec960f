package com.privivia.braintrainingapp23.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.ActivityStartBinding;

public final class StartActivity extends AppCompatActivity {
    public static final class Companion {
        private Companion() {
        }
    }

    public static final StartActivity.Companion Companion = new StartActivity.Companion();
    private ActivityStartBinding binding;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityStartBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.getRoot());
        // The handler uses the main looper, so the navigation runs on the UI thread.
        // Show the start screen for three seconds, then open the home screen.
        this.handler.postDelayed(new Runnable() {
            public final void run() {
                StartActivity.openHomeScreen(StartActivity.this);
            }
        }, 3000L);
    }

    // A start screen left or recreated within the three seconds opens no home screen of its own.
    @Override
    protected void onDestroy() {
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Finishing after startActivity removes the start screen from the back stack, so Back on the
     * home screen does not return here.
     */
    private static final void openHomeScreen(StartActivity activity) {
        Intent intent = new Intent(activity, HomeActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
