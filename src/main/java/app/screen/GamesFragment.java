package app.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.FragmentKt;

import app.binding.FragmentGamesBinding;
import app.ui.CategoryAdapter;
import app.ui.GameAdapter;
import app.ui.GameClickListener;
import app.ui.animation.AnalyticsUtils;

import com.privivia.braintrainingapp23.models.Game;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Games tab with two lists, today's games and the categories. Both adapters report clicks back
 * here through GameClickListener.
 */
public final class GamesFragment extends Fragment implements GameClickListener {
    private FragmentGamesBinding binding;

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentGamesBinding inflate = FragmentGamesBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentGamesBinding fragmentGamesBinding = this.binding;
        // Stays null unless the binding is set. The else branch below copies the binding in, and
        // the null branch throws.
        FragmentGamesBinding fragmentGamesBinding2 = null;
        if (fragmentGamesBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentGamesBinding = null;
        }
        // This fragment is passed as the click listener, so taps on today's games reach
        // onGameClicked.
        fragmentGamesBinding.todayGames.setAdapter(new GameAdapter(this, true, null, 4, null));
        FragmentGamesBinding fragmentGamesBinding3 = this.binding;
        if (fragmentGamesBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            fragmentGamesBinding2 = fragmentGamesBinding3;
        }
        // The category list shares the same listener, so category taps also end in onGameClicked.
        fragmentGamesBinding2.gameCategories.setAdapter(new CategoryAdapter(this));
    }

    @Override
    public void onGameClicked(Game game) {
        Intrinsics.checkNotNullParameter(game, "game");
        FragmentActivity activity = getActivity();
        String name = game.name();
        // Locale.ROOT keeps the event name the same on every device locale. For example, the
        // Turkish locale would otherwise change how "I" is lowercased.
        String lowerCase = name.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        // The event name is the lowercased constant name plus "_clicked". For example, a constant
        // FOO logs "foo_clicked".
        AnalyticsUtils.logEvent(activity, Intrinsics.stringPlus(lowerCase, "_clicked"));
        // Uses the dashboard's action, so the current destination must be one that resolves that
        // action.
        FragmentKt.findNavController(this).navigate(DashboardDirections.Companion.toGame(game));
    }
}
