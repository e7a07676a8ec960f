/*
 * Shows two lists, today's games and the game categories, and reacts to a tapped game by logging
 * an analytics event and navigating to that game. The fragment passes itself as the listener to
 * both adapters, and the binding created in onCreateView is read again in onViewCreated to attach
 * them.
 */
package app.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

import app.binding.FragmentGamesBinding;
import app.ui.CategoryAdapter;
import app.ui.GameAdapter;
import app.ui.GameClickListener;
import app.ui.animation.AnalyticsUtils;

import com.privivia.braintrainingapp23.models.Game;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class GamesFragment extends Fragment implements GameClickListener {
    private FragmentGamesBinding binding;

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding is stored here because onViewCreated, which runs later, reads it to set both
        // adapters.
        this.binding = FragmentGamesBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.binding.todayGames.setAdapter(new GameAdapter(this, true, null, 4, null));
        this.binding.gameCategories.setAdapter(new CategoryAdapter(this));
    }

    @Override
    public void onGameClicked(Game game) {
        Intrinsics.checkNotNullParameter(game, "game");
        // Locale.ROOT keeps the event name the same on every device locale; a game named PUZZLE
        // logs puzzle_clicked.
        String lowerCase = game.name().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        AnalyticsUtils.logEvent(getActivity(), Intrinsics.stringPlus(lowerCase, "_clicked"));
        // Navigation goes through the dashboard's directions, with the tapped game as the
        // argument.
        FragmentKt.findNavController(this).navigate(DashboardDirections.Companion.toGame(game));
    }
}
