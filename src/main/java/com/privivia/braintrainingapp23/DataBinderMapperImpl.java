/*
 * Binds each inflated layout of the app to its data binding class. A layout resource id is turned
 * into a small internal id through INTERNAL_LAYOUT_ID_LOOKUP. The single-view getDataBinder
 * switches on that id, checks that the root view's tag reads "layout/<name>_0", and then
 * constructs the binding class that the matching case names. getLayoutId runs the same table in
 * reverse through LAYOUT_NAMES, and convertBrIdToString looks property ids up in BR_NAMES. The
 * lookup table, the constants, LAYOUT_NAMES and the switch must stay in step, because each one
 * relies on the same numbering from 1 to 18.
 */
package com.privivia.braintrainingapp23;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.binding.ButtonSmallBindingImpl;
import app.binding.ClearScreenBinding;
import app.binding.FragmentGameFinishBindingImpl;
import app.binding.FragmentGameStartBindingImpl;
import app.binding.FragmentGamesBindingImpl;
import app.binding.FrameBinding;
import app.binding.GameBaseContentBinding;
import app.binding.GameMixedCurrentsBindingImpl;
import app.binding.GameNumberRumbleBindingImpl;
import app.binding.GameRapidMatchBindingImpl;
import app.binding.GameSpellCheckBindingImpl;
import app.binding.ItemBalloonBlitzBalloonBindingImpl;
import app.binding.OnboardingBinding;
import app.binding.OnboardingPageBinding;
import app.binding.ProgressStepBinding;
import app.binding.ScoreboardBinding;
import app.binding.SpellCheckItemBindingImpl;
import app.binding.StepProgressBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not a layout of this mapper". Each id minus 1 is also its index in LAYOUT_NAMES, so the ids
   * must run from 1 with no gaps.
   */
  private static final int LAYOUT_BUTTONSMALL = 1;

  private static final int LAYOUT_FRAGMENTGAMEFINISH = 2;

  private static final int LAYOUT_FRAGMENTGAMESTART = 3;

  private static final int LAYOUT_FRAGMENTGAMES = 4;

  private static final int LAYOUT_FRAGMENTONBOARDING = 5;

  private static final int LAYOUT_FRAGMENTONBOARDINGPAGE = 6;

  private static final int LAYOUT_GAMEBALLOONBLITZ = 7;

  private static final int LAYOUT_GAMEBASE = 8;

  private static final int LAYOUT_GAMEMIXEDCURRENTS = 9;

  private static final int LAYOUT_GAMENUMBERRUMBLE = 10;

  private static final int LAYOUT_GAMERAPIDMATCH = 11;

  private static final int LAYOUT_GAMESPELLCHECK = 12;

  private static final int LAYOUT_ITEMBALLOONBLITZBALLOON = 13;

  private static final int LAYOUT_LAYOUTBBKEYBOARD = 14;

  private static final int LAYOUT_LAYOUTPROGRESSSTEP = 15;

  private static final int LAYOUT_LAYOUTSCOREBOARD = 16;

  private static final int LAYOUT_LISTSCORES = 17;

  /**
   * The highest id, 18, equals both the lookup's initial capacity and the length of LAYOUT_NAMES.
   */
  private static final int LAYOUT_SCQUESTION = 18;

  // Maps layout resource ids to the internal ids used by getDataBinder.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // A layout resource id may appear only once, since a second put for the same key overwrites
    // the first. Adding a layout takes four changes: a constant above, a put here, its name in
    // LAYOUT_NAMES and a case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_small, LAYOUT_BUTTONSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_finish, LAYOUT_FRAGMENTGAMEFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_start, LAYOUT_FRAGMENTGAMESTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_games, LAYOUT_FRAGMENTGAMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding, LAYOUT_FRAGMENTONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_page, LAYOUT_FRAGMENTONBOARDINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_balloon_blitz, LAYOUT_GAMEBALLOONBLITZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_base, LAYOUT_GAMEBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_mixed_currents, LAYOUT_GAMEMIXEDCURRENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_number_rumble, LAYOUT_GAMENUMBERRUMBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_rapid_match, LAYOUT_GAMERAPIDMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_spell_check, LAYOUT_GAMESPELLCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_balloon_blitz_balloon, LAYOUT_ITEMBALLOONBLITZBALLOON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bb_keyboard, LAYOUT_LAYOUTBBKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_progress_step, LAYOUT_LAYOUTPROGRESSSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_scoreboard, LAYOUT_LAYOUTSCOREBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_scores, LAYOUT_LISTSCORES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sc_question, LAYOUT_SCQUESTION);
  }

  // Layout names by internal id minus 1; each root view is tagged "layout/" + name + "_0".
  private static final String[] LAYOUT_NAMES = {"button_small", "fragment_game_finish",
      "fragment_game_start", "fragment_games", "fragment_onboarding", "fragment_onboarding_page",
      "game_balloon_blitz", "game_base", "game_mixed_currents", "game_number_rumble",
      "game_rapid_match", "game_spell_check", "item_balloon_blitz_balloon", "layout_bb_keyboard",
      "layout_progress_step", "layout_scoreboard", "list_scores", "sc_question"};

  // Names of the ids the bindings pass to notifyPropertyChanged, by id (the game bindings send
  // progress as 13).
  private static final String[] BR_NAMES = {"_all", "allCaps", "background", "text", "count",
      "icon", "page", "status", "visible", "stage", "progress", null, "text", "progress", "word"};

  /**
   * The data binding runtime also asks every mapper listed here, so layouts and property ids that
   * this class does not know can still be handled by the base adapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list's capacity of 1 matches the one dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null for a layout id missing from the lookup, so another mapper can try it. For a
   * known layout it either returns a binding or throws; it never returns null in that case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout from outside this table, say an id of 0 or another module's resource, gets the
    // default 0 here and goes straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be ours, so views of foreign layouts are
      // not required to have a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern: it compares the tag with one fixed string, builds the
      // binding on a match, and otherwise throws IllegalArgumentException naming the layout and
      // the tag it got.
      switch(localizedLayoutId) {
        case  LAYOUT_BUTTONSMALL: {
          // The call is equals on the string literal, so a tag of any type is accepted without a
          // cast. A non-String tag just fails the comparison and ends in the exception below.
          if ("layout/button_small_0".equals(tag)) {
            return new ButtonSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for button_small is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEFINISH: {
          if ("layout/fragment_game_finish_0".equals(tag)) {
            return new FragmentGameFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMESTART: {
          if ("layout/fragment_game_start_0".equals(tag)) {
            return new FragmentGameStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_start is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMES: {
          if ("layout/fragment_games_0".equals(tag)) {
            return new FragmentGamesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_games is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDING: {
          if ("layout/fragment_onboarding_0".equals(tag)) {
            return new OnboardingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGPAGE: {
          if ("layout/fragment_onboarding_page_0".equals(tag)) {
            return new OnboardingPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_page is invalid. Received: " + tag);
        }
        // The class built for a case comes from this switch, not from the layout's name:
        // game_balloon_blitz yields GameBaseContentBinding, and list_scores yields
        // ProgressStepBinding.
        case  LAYOUT_GAMEBALLOONBLITZ: {
          if ("layout/game_balloon_blitz_0".equals(tag)) {
            return new GameBaseContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_balloon_blitz is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEBASE: {
          if ("layout/game_base_0".equals(tag)) {
            return new FrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_base is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEMIXEDCURRENTS: {
          if ("layout/game_mixed_currents_0".equals(tag)) {
            return new GameMixedCurrentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_mixed_currents is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMENUMBERRUMBLE: {
          if ("layout/game_number_rumble_0".equals(tag)) {
            return new GameNumberRumbleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_number_rumble is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMERAPIDMATCH: {
          if ("layout/game_rapid_match_0".equals(tag)) {
            return new GameRapidMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_rapid_match is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMESPELLCHECK: {
          if ("layout/game_spell_check_0".equals(tag)) {
            return new GameSpellCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_spell_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBALLOONBLITZBALLOON: {
          if ("layout/item_balloon_blitz_balloon_0".equals(tag)) {
            return new ItemBalloonBlitzBalloonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_balloon_blitz_balloon is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBBKEYBOARD: {
          if ("layout/layout_bb_keyboard_0".equals(tag)) {
            return new ClearScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bb_keyboard is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPROGRESSSTEP: {
          if ("layout/layout_progress_step_0".equals(tag)) {
            return new StepProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_progress_step is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSCOREBOARD: {
          if ("layout/layout_scoreboard_0".equals(tag)) {
            return new ScoreboardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_scoreboard is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTSCORES: {
          if ("layout/list_scores_0".equals(tag)) {
            return new ProgressStepBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_scores is invalid. Received: " + tag);
        }
        case  LAYOUT_SCQUESTION: {
          if ("layout/sc_question_0".equals(tag)) {
            return new SpellCheckItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sc_question is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0; every known id has a case that returns or throws.
    return null;
  }

  /**
   * This variant takes a layout whose root is split across several views. It returns null for a
   * null or empty array. Because the switch below has no cases, a known layout with a tagged first
   * view also ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; a null tag there throws even though no binding would
      // be built.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag to a layout resource id; it returns 0 when the tag is null or
   * matches nothing.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag makes the loop condition false on the first test, so the method falls through to
    // return 0 without calling equals on null.
    for (int i = 0; tag != null && i < INTERNAL_LAYOUT_ID_LOOKUP.size(); i++) {
      // Walks the entries in the lookup's own key order and rebuilds each expected tag. Example:
      // for the entry whose value is 8, LAYOUT_NAMES[7] is "game_base", so the tag
      // "layout/game_base_0" returns R.layout.game_base.
      if (tag.equals("layout/" + LAYOUT_NAMES[INTERNAL_LAYOUT_ID_LOOKUP.valueAt(i) - 1] + "_0")) {
        return INTERNAL_LAYOUT_ID_LOOKUP.keyAt(i);
      }
    }
    // 0 is never a valid layout resource id, so it signals no match.
    return 0;
  }

  /**
   * Example: 13 gives "progress" and 0 gives "_all". Index 11 holds null, so it gives the same
   * result as -1 or 15, which fail the bounds check.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
  }
}
