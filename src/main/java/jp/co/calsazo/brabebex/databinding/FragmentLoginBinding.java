/*
 * Wraps an inflated fragment_login layout so a screen reaches its login button, terms text and
 * checkbox, an intro RecyclerView and three step RadioButtons through typed fields. The inflate
 * overloads all end in the three-argument inflate, which inflates detached, optionally adds the
 * root to the parent, and calls bind. bind checks nine ids in a fixed order, stops at the first
 * one absent, and passes seven of them to the constructor by position. The containers
 * confirm_tos_layout and pager_indicator are checked only for presence, so the layout must keep
 * them even though no field refers to them.
 */
package jp.co.calsazo.brabebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout fragment_login: the views its screen reads, looked up by id.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLineLogin;

  /**
   * A TextView, not a Button, filled from the view with id btn_text_term_of_use.
   */
  @NonNull
  public final TextView btnTextTermOfUse;

  /**
   * The three dotStep fields come from ids dot_step1 to dot_step3.
   */
  @NonNull
  public final RadioButton dotStep1;

  @NonNull
  public final RadioButton dotStep2;

  @NonNull
  public final RadioButton dotStep3;

  /**
   * Typed as RecyclerView, so the element with id login_intro_pager must be a RecyclerView or
   * subclass.
   */
  @NonNull
  public final RecyclerView loginIntroPager;

  /**
   * Filled from the view with id tos_check_box.
   */
  @NonNull
  public final CheckBox tosCheckBox;

  public FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLineLogin, @NonNull TextView btnTextTermOfUse, @NonNull RadioButton dotStep1, @NonNull RadioButton dotStep2, @NonNull RadioButton dotStep3, @NonNull RecyclerView loginIntroPager, @NonNull CheckBox tosCheckBox) {
    this.rootView = rootView;
    this.btnLineLogin = btnLineLogin;
    this.btnTextTermOfUse = btnTextTermOfUse;
    this.dotStep1 = dotStep1;
    this.dotStep2 = dotStep2;
    this.dotStep3 = dotStep3;
    this.loginIntroPager = loginIntroPager;
    this.tosCheckBox = tosCheckBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach so it returns the layout root for bind;
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in turn; the first one missing ends binding with a
   * NullPointerException naming its id. The root must be a ConstraintLayout.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // A break below leaves id set to the first missing id, which the code after the block puts in
    // the message.
    missingId: {
      id = R.id.btnLineLogin;
      Button btnLineLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLineLogin == null) {
        break missingId;
      }

      id = R.id.btn_text_term_of_use;
      TextView btnTextTermOfUse = ViewBindings.findChildViewById(rootView, id);
      if (btnTextTermOfUse == null) {
        break missingId;
      }

      // Required only as a presence check: binding fails without it, and no field keeps it.
      id = R.id.confirm_tos_layout;
      LinearLayout confirmTosLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmTosLayout == null) {
        break missingId;
      }

      id = R.id.dot_step1;
      RadioButton dotStep1 = ViewBindings.findChildViewById(rootView, id);
      if (dotStep1 == null) {
        break missingId;
      }

      id = R.id.dot_step2;
      RadioButton dotStep2 = ViewBindings.findChildViewById(rootView, id);
      if (dotStep2 == null) {
        break missingId;
      }

      id = R.id.dot_step3;
      RadioButton dotStep3 = ViewBindings.findChildViewById(rootView, id);
      if (dotStep3 == null) {
        break missingId;
      }

      id = R.id.login_intro_pager;
      RecyclerView loginIntroPager = ViewBindings.findChildViewById(rootView, id);
      if (loginIntroPager == null) {
        break missingId;
      }

      // Also a presence check only; the three dot RadioButtons are looked up directly under the
      // root, not through this RadioGroup.
      id = R.id.pager_indicator;
      RadioGroup pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.tos_check_box;
      CheckBox tosCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (tosCheckBox == null) {
        break missingId;
      }

      // The three dots are passed in step order, so their positions here fix which field is which
      // step; the cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentLoginBinding((ConstraintLayout) rootView, btnLineLogin, btnTextTermOfUse, dotStep1, dotStep2, dotStep3, loginIntroPager, tosCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
