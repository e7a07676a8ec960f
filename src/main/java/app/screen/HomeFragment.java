/*
 * Shows the home category buttons and, on a tap, logs an analytics event and opens the game that
 * the category maps to. The fragment passes itself to HomeCategoryAdapter as the listener, and
 * onCategoryClicked turns the category into a Game through Game.Companion before navigating with
 * the dashboard's directions.
 */
package app.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.FragmentKt;

import app.binding.FragmentHomeBinding;
import app.ui.CategoryClickListener;
import app.ui.HomeCategoryAdapter;
import app.ui.animation.AnalyticsUtils;

import com.privivia.braintrainingapp23.models.Game;
import com.privivia.braintrainingapp23.models.HomeCategory;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class HomeFragment extends Fragment implements CategoryClickListener {
    private FragmentHomeBinding binding;

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Stored so onViewCreated can attach the adapter to the buttons list.
        this.binding = FragmentHomeBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.binding.buttons.setAdapter(new HomeCategoryAdapter(this));
    }

    @Override
    public void onCategoryClicked(HomeCategory category) {
        Intrinsics.checkNotNullParameter(category, "category");
        FragmentActivity activity = getActivity();
        // When the fragment has no activity, nothing is available to log with or to look up the
        // game, so the tap is dropped without logging or navigating.
        if (activity == null) {
            return;
        }
        // A category named DAILY logs daily_clicked, independent of the device locale.
        String lowerCase = category.name().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        AnalyticsUtils.logEvent(activity, Intrinsics.stringPlus(lowerCase, "_clicked"));
        // The game is resolved from the category with the activity as context before the
        // navigation call.
        FragmentKt.findNavController(this).navigate(DashboardDirections.Companion.toGame(Game.Companion.getGameByHomeCategory(activity, category)));
    }
}
