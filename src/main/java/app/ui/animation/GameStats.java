/*
 * Keeps game statistics in the private "BrainTraining" SharedPreferences file. It stores whether
 * onboarding is done, the five best scores for each game, running averages and play counts kept
 * per game, per category and overall under the empty name, and the list of games played on the
 * current day. recordScore is the main write path: it updates scores, then averages, then counts.
 * That order matters, because each average uses the play count from before the increase. Every
 * write goes through apply, so later reads in the same process already see the new value.
 */
package app.ui.animation;

import android.content.Context;
import android.content.SharedPreferences;

import com.privivia.braintrainingapp23.models.Game;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public final class GameStats {
    private final String onboardingKey;
    private final String lastPlayTimeKey;
    private final String averageKeyFormat;
    private final String playCountKeyFormat;
    private final String playedGamesKey;

    private final SharedPreferences preferences;

    // Default-argument bridge: bit 0 of the mask selects the empty name.
    public static float getAverage$default(GameStats stats, String name, int mask, Object marker) {
        return stats.getAverage((mask & 1) != 0 ? "" : name);
    }

    // Default-argument bridge: bit 0 of the mask selects the empty name.
    public static int getPlayCount$default(GameStats stats, String name, int mask, Object marker) {
        return stats.getPlayCount((mask & 1) != 0 ? "" : name);
    }

    private boolean readBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    private float readFloat(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    private int readInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    private long readLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    private String readString(String key, String defaultValue) {
        final var str = preferences.getString(key, defaultValue);
        // Falls back to the default if the stored value comes back null.
        return str != null?str:defaultValue;
    }

    /**
     * Adds one play to the game's own count, its category's count and the overall count under the
     * empty name.
     */
    private void recordGame(Game game) {
        savePlayCount(
            getPlayCount(game.name()) + 1, game.name()
        );
        savePlayCount(
            getPlayCount(game.getCategory().name()) + 1,
            game.getCategory().name()
        );
        savePlayCount(
            getPlayCount("") + 1, ""
        );
    }

    private boolean isNewDay() {
        final var lastTime = new Date();
        // With no stored time the default 0, the epoch, is used, so the first call reports a new
        // day.
        lastTime.setTime(readLong(lastPlayTimeKey, 0));

        final var currentTime = new Date();
        currentTime.setTime(System.currentTimeMillis());

        Calendar lastPlayedCal = Calendar.getInstance();
        Calendar currentCal = Calendar.getInstance();
        lastPlayedCal.setTime(lastTime);
        currentCal.setTime(currentTime);

        // Compares calendar dates in the default time zone: 23:59 and 00:01 the next day count as
        // different days, while two times on the same date do not.
        return lastPlayedCal.get(Calendar.YEAR) != currentCal.get(Calendar.YEAR) ||
            lastPlayedCal.get(Calendar.DAY_OF_YEAR) != currentCal.get(Calendar.DAY_OF_YEAR);
    }

    private void writeBoolean(String key, boolean value) {
        preferences.edit()
            .putBoolean(key, value)
            .apply();
    }

    private void writeFloat(String key, float value) {
        preferences.edit()
            .putFloat(key, value)
            .apply();
    }

    private void writeInt(String key, int value) {
        preferences.edit()
            .putInt(key, value)
            .apply();
    }

    private void writeLong(String key, long value) {
        preferences.edit()
            .putLong(key, value)
            .apply();
    }

    private void writeString(String key, String value) {
        preferences.edit()
            .putString(key, value)
            .apply();
    }

    private void savePlayCount(int count, String name) {
        // Keys are play_count_ followed by the name, so the overall count is stored under
        // play_count_ alone.
        String key = String.format(playCountKeyFormat, Arrays.copyOf(new Object[]{name}, 1));
        Intrinsics.checkNotNullExpressionValue(key, "format(format, *args)");
        writeInt(key, count);
    }

    // Keeps the five highest distinct positive scores, highest first.
    private void saveTopScores(Game game, int score) {
        // Example: a stored "90,80,70" plus a score of 80 becomes 90, 80, 70 once duplicates are
        // dropped; zero and negative scores are never stored.
        List<Integer> mutableScoreList = CollectionsKt.toMutableList(getScores(game));
        mutableScoreList.add(score);
        Collection positiveScores = new ArrayList();
        for (Object obj : mutableScoreList) {
            if (((Number) obj).intValue() > 0) {
                positiveScores.add(obj);
            }
        }
        List distinctList = CollectionsKt.distinct(positiveScores);
        List sortedList = CollectionsKt.reversed(CollectionsKt.sorted(distinctList));
        String playScoresString = CollectionsKt.joinToString(
            sortedList.size() > 5 ?
                sortedList.subList(0, 5)
                : sortedList,
            ",", "", "", -1, "...", null
        );
        // Scores are stored under the bare game name, unlike the prefixed average and count keys;
        // the join has no limit, so all kept values are written.
        writeString(game.name(), playScoresString);
    }

    private void updateAverage(int score, String name) {
        final var playCount = getPlayCount(name);
        // Running mean using the count from before this play: with 2 plays averaging 10 and a new
        // score of 16, the result is (2 × 10 + 16) / 3 = 12.
        final float average = (playCount * getAverage(name) + score) / (playCount + 1);
        var key = String.format(averageKeyFormat, Arrays.copyOf(new Object[]{name}, 1));
        Intrinsics.checkNotNullExpressionValue(key, "format(format, *args)");
        writeFloat(key, average);
    }

    public final float getAverage(String name) {
        var key = String.format(averageKeyFormat, Arrays.copyOf(new Object[]{name}, 1));
        Intrinsics.checkNotNullExpressionValue(key, "format(format, *args)");
        return readFloat(key, 0.0f);
    }

    public final int getPlayedGamesCount() {
        // Counts the names as recordPlayed last wrote them; the day is not checked here, so an
        // earlier day's list is counted until recordPlayed next runs.
        List<String> playedGamesToday = StringsKt.split(readString(playedGamesKey, ""), new String[]{","}, false, 0);
        List filteredList = new java.util.ArrayList();
        for (Object obj : playedGamesToday) {
            if (((String) obj).length() > 0) {
                filteredList.add(obj);
            }
        }
        return filteredList.size();
    }

    public final int getPlayCount(String name) {
        var key = String.format(playCountKeyFormat, Arrays.copyOf(new Object[]{name}, 1));
        Intrinsics.checkNotNullExpressionValue(key, "format(format, *args)");
        return readInt(key, 0);
    }

    public final List<Integer> getScores(Game game) {
        Intrinsics.checkNotNullParameter(game, "game");
        // An empty stored string splits into one empty piece, which the filter drops, so a game
        // with no scores gives an empty list.
        var scoreList = StringsKt.split(readString(game.name(), ""), new String[]{","}, false, 0);
        Collection filteredList = new java.util.ArrayList();
        for (Object obj : scoreList) {
            if (((String) obj).length() > 0) {
                filteredList.add(obj);
            }
        }
        Collection scores = new ArrayList(CollectionsKt.collectionSizeOrDefault(filteredList, 10));
        for (Object obj2 : filteredList) {
            scores.add(Integer.parseInt((String) obj2));
        }
        return (List<Integer>) scores;
    }

    // Resets the list of games played when the day changes; returns whether this game is new today.
    public final boolean recordPlayed(Game game) {
        Intrinsics.checkNotNullParameter(game, "game");
        // The play time is written only when the day changes, so it marks the first game of each
        // day.
        if (isNewDay()) {
            writeString(playedGamesKey, "");
            writeLong(lastPlayTimeKey, System.currentTimeMillis());
        }
        List<String> names = StringsKt.split(readString(playedGamesKey, ""), new String[]{","}, false, 0);
        Collection notEmptyNames = new java.util.ArrayList();
        for (Object obj : names) {
            if (((String) obj).length() > 0) {
                notEmptyNames.add(obj);
            }
        }
        List mutableNames = CollectionsKt.toMutableList(notEmptyNames);
        boolean isFirstGameToday = true;
        for (Object next : mutableNames) {
            if (Intrinsics.areEqual((String) next, game.name())) {
                isFirstGameToday = false;
                break;
            }
        }
        // The name is added even when it is already present; converting to a set removes the
        // repeat and keeps the first-seen order.
        mutableNames.add(game.name());
        final var playedGamesToday = CollectionsKt.joinToString(
                CollectionsKt.toSet(mutableNames), ",",
                "", "", -1, "...", null);
        writeString(playedGamesKey, playedGamesToday);
        return isFirstGameToday;
    }

    public final boolean isOnboardingCompleted() {
        return readBoolean(this.onboardingKey);
    }

    public final void recordScore(Game game, int score) {
        Intrinsics.checkNotNullParameter(game, "game");
        saveTopScores(game, score);
        updateAverage(score, game.name());
        updateAverage(score, game.getCategory().name());
        updateAverage(score, "");
        recordGame(game);
    }

    public final void completeOnboarding() {
        writeBoolean(onboardingKey, true);
    }

    public GameStats(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        preferences = context.getSharedPreferences("BrainTraining", Context.MODE_PRIVATE);
        onboardingKey = "onboarding_completed";
        lastPlayTimeKey = "last_play_time";
        averageKeyFormat = "average_%s";
        playCountKeyFormat = "play_count_%s";
        playedGamesKey = "played_games";
    }
}
