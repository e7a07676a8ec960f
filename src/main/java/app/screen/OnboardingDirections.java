/*
 * Gives the onboarding screen a single navigation action, to the dashboard, reached through the
 * one static Companion instance.
 */
package app.screen;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.privivia.braintrainingapp23.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OnboardingDirections {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final NavDirections toDashboard() {
            // The action carries no arguments, only its action id.
            return new ActionOnlyNavDirections(R.id.action_onboardingFragment_to_dashboardFragment);
        }
    }
}
