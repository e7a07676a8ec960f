/*
 * Builds the game buttons for one category. Each button is styled either as the highlighted
 * today's game or as a normal button in the category's colours. The todaysGame flag, fixed at
 * construction, selects the background gradient, text styles, lock visibility, subtitle line count
 * and the text margins from buildTextLayoutParams. Button taps go through notifyGameClicked to the
 * shared GameClickListener.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.animation.UiHelper;
import app.binding.ItemGameBinding;

import com.privivia.braintrainingapp23.R;
import com.privivia.braintrainingapp23.models.Game;
import com.privivia.braintrainingapp23.models.GameCategory;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GameAdapter extends RecyclerView.Adapter<GameAdapter.GameViewHolder> {
    private final GameClickListener gameClickListener;
    /**
     * This is a Boolean and may be null. Every check uses Boolean.TRUE.equals, so null behaves
     * like false.
     */
    private final Boolean todaysGame;
    private List<? extends Game> games;

    /**
     * The view argument is ignored; only the game is forwarded.
     */
    private static final void notifyGameClicked(GameAdapter adapter, Game game, View view) {
        adapter.gameClickListener.onGameClicked(game);
    }

    public GameAdapter(GameClickListener gameClickListener, Boolean todaysGame, GameCategory category) {
        this.gameClickListener = gameClickListener;
        this.todaysGame = todaysGame;
        // The games are looked up once, here. Through the defaults constructor the category can be
        // null, and it is passed on to getGamesByCategory as it is.
        this.games = Game.Companion.getGamesByCategory(category);
    }

    // Bit 2 of the mask defaults todaysGame to false, bit 4 defaults the category to null.
    public GameAdapter(GameClickListener gameClickListener, Boolean todaysGame, GameCategory category, int defaultsMask, DefaultConstructorMarker marker) {
        // For example, CategoryAdapter passes mask 2: todaysGame becomes false, and its category
        // is kept because bit 4 is clear.
        this(gameClickListener, (defaultsMask & 2) != 0 ? Boolean.FALSE : todaysGame, (defaultsMask & 4) != 0 ? null : category);
    }

    public final class GameViewHolder extends RecyclerView.ViewHolder {
        private final ItemGameBinding binding;

        public GameViewHolder(ItemGameBinding binding) {
            // The container is the holder's item view; it receives the background and the click
            // listener on bind.
            super(binding.container);
            this.binding = binding;
        }

        public final ItemGameBinding getBinding() {
            return this.binding;
        }
    }

    // Places the name (isName) or the subtitle below the image, with margins depending on the today's game style.
    private final ConstraintLayout.LayoutParams buildTextLayoutParams(Context context, boolean isName) {
        // A MATCH_CONSTRAINT width, with start and end bound to the image, makes the text span
        // the image width.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.startToStart = R.id.img;
        layoutParams.endToEnd = R.id.img;
        // The name sits directly under the image and the subtitle directly under the name, so the
        // two texts stack below the image.
        layoutParams.topToBottom = isName ? R.id.img : R.id.name;
        // Only the subtitle is tied to the root's bottom; the name keeps its default bottom
        // constraint.
        layoutParams.bottomToBottom = isName ? layoutParams.bottomToBottom : R.id.root;
        // setMargins takes left, top, right and bottom in pixels, so each dp value is converted
        // first. Traced through: the name gets 0/24/0/0 for today's game and 0/14/0/0 otherwise.
        // The subtitle gets 25/14/25/20 for today's game and 0/9/0/10 otherwise.
        layoutParams.setMargins(dpToPx(context, (isName || !Boolean.TRUE.equals(this.todaysGame)) ? 0 : 25), dpToPx(context, (Boolean.TRUE.equals(this.todaysGame) && isName) ? 24 : (isName || Boolean.TRUE.equals(this.todaysGame)) ? 14 : 9), dpToPx(context, (isName || !Boolean.TRUE.equals(this.todaysGame)) ? 0 : 25), dpToPx(context, isName ? 0 : Boolean.TRUE.equals(this.todaysGame) ? 20 : 10));
        return layoutParams;
    }

    private final int dpToPx(Context context, int dp) {
        // The cast truncates the float toward zero, so a fractional pixel is dropped.
        return (int) UiHelper.INSTANCE.dpToPx(context, dp);
    }

    @Override
    public GameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GameViewHolder(ItemGameBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(GameViewHolder holder, int position) {
        final Game game = this.games.get(position);
        Context context = holder.getBinding().container.getContext();
        holder.getBinding().name.setText(context.getString(game.getNameRes()));
        holder.getBinding().subtitle.setText(context.getString(game.getSubCategory().getNameRes()));
        holder.getBinding().img.setImageResource(game.getBtnImgRes());
        // The listener is replaced on every bind, so a recycled holder reports the game at its
        // current position. game is final so the anonymous class can capture it.
        holder.getBinding().container.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GameAdapter.notifyGameClicked(GameAdapter.this, game, view);
            }
        });
        // Each branch sets the same five properties, because a recycled holder may still carry the
        // other style.
        if (Boolean.TRUE.equals(this.todaysGame)) {
            holder.getBinding().container.setBackground(UiHelper.INSTANCE.createGradientDrawable(context, R.color.todays_game_light, R.color.todays_game_dark, 14.0f));
            holder.getBinding().name.setTextAppearance(R.style.TodaysGameButtonName);
            holder.getBinding().subtitle.setTextAppearance(R.style.TodaysGameButtonSubtitle);
            // The lock is hidden for today's game even when that game is locked.
            holder.getBinding().lock.setVisibility(View.GONE);
            holder.getBinding().subtitle.setLines(2);
        } else {
            holder.getBinding().container.setBackground(UiHelper.INSTANCE.createGradientDrawable(context, game.getCategory().getLightColorRes(), game.getCategory().getDarkColorRes(), 14.0f));
            holder.getBinding().name.setTextAppearance(R.style.GameButtonName);
            holder.getBinding().subtitle.setTextAppearance(R.style.GameButtonSubtitle);
            holder.getBinding().lock.setVisibility(game.getLocked() ? View.VISIBLE : View.GONE);
            holder.getBinding().subtitle.setLines(1);
        }
        // Each bind builds fresh params for the name and subtitle, replacing the constraints and
        // margins they were inflated with.
        holder.getBinding().name.setLayoutParams(buildTextLayoutParams(context, true));
        holder.getBinding().subtitle.setLayoutParams(buildTextLayoutParams(context, false));
    }

    @Override
    public int getItemCount() {
        return this.games.size();
    }
}
