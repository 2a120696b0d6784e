/*
 * Binds the battle rules layout: a next button, a radio group of battle times, and a toolbar
 * section wrapped in its own binding. inflate builds the tree and passes the root to bind. bind
 * checks nine ids in order and stops at the first missing one with a NullPointerException naming
 * it. Six of the checked views (an icon, three radio buttons and two text views) must exist for
 * binding to succeed, but they are not kept in fields. The toolbar id yields a nested
 * UserFollowBinding instead of a plain view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout fragment_battle_rules: the views its screen reads, looked up by id.
 */
public final class FragmentBattleRulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the button found under id btnNext.
   */
  @NonNull
  public final Button nextButton;

  /**
   * Holds the group found under id rdg_battle_time. The radio buttons rbt_15m, rbt_30m and rbt_60m
   * are checked in bind, but only this group is stored.
   */
  @NonNull
  public final RadioGroup battleTimeGroup;

  /**
   * A nested binding built in bind over the view with id toolbar, not that view itself.
   */
  @NonNull
  public final UserFollowBinding toolbar;

  public FragmentBattleRulesBinding(@NonNull LinearLayout rootView, @NonNull Button nextButton, @NonNull RadioGroup battleTimeGroup, @NonNull UserFollowBinding toolbar) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.battleTimeGroup = battleTimeGroup;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBattleRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static FragmentBattleRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentBattleRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false at inflation, and the explicit addView follows. When attachToParent is true,
    // that call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_battle_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in turn; the first one missing ends binding with a
   * NullPointerException naming its id. The root must be a LinearLayout.
   */
  @NonNull
  public static FragmentBattleRulesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is stored as nextButton but looked up under id btnNext. Lookup order fixes
      // which id the exception reports when several are missing.
      id = R.id.btnNext;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      // rbt_15m, rbt_30m and rbt_60m must be present for bind to succeed, yet only their group
      // reaches the constructor.
      id = R.id.rbt_15m;
      RadioButton rbt15m = ViewBindings.findChildViewById(rootView, id);
      if (rbt15m == null) {
        break missingId;
      }

      id = R.id.rbt_30m;
      RadioButton rbt30m = ViewBindings.findChildViewById(rootView, id);
      if (rbt30m == null) {
        break missingId;
      }

      id = R.id.rbt_60m;
      RadioButton rbt60m = ViewBindings.findChildViewById(rootView, id);
      if (rbt60m == null) {
        break missingId;
      }

      id = R.id.rdg_battle_time;
      RadioGroup battleTimeGroup = ViewBindings.findChildViewById(rootView, id);
      if (battleTimeGroup == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is found first as a plain View, so its null check and id reporting work like
      // those of the other views before the nested bind runs.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // UserFollowBinding.bind is applied to the toolbar subtree. It runs only after the toolbar
      // view itself was found.
      UserFollowBinding toolbar = UserFollowBinding.bind(toolbarView);

      return new FragmentBattleRulesBinding((LinearLayout) rootView, nextButton, battleTimeGroup, toolbar);
    }
    // id still holds the lookup that failed, so the message names it. For example, a missing
    // rbt_30m is named even though rbt_15m passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
