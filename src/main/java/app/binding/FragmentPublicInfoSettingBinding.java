/*
 * Binds the public info setting layout: a LinearLayout root with two buttons, an edit text, a
 * suggestion list, two text views and an included toolbar wrapped in UserFollowBinding. Several
 * fields have names that differ from their layout ids, so the order of lookups and constructor
 * arguments in bind is what pairs each id with its field. The inflate overloads reach bind through
 * the three-argument form. bind requires eight views and throws, naming the first it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout fragment_public_info_setting: the views its screen reads, looked up by id.
 */
public final class FragmentPublicInfoSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSkip;

  /**
   * The view with id btn_submit.
   */
  @NonNull
  public final Button rightButton;

  /**
   * The view with id edtClubName.
   */
  @NonNull
  public final EditText inputText;

  /**
   * The view with id rvClubSuggest.
   */
  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final UserFollowBinding toolbar;

  /**
   * The view with id tvClubSelectionMessage.
   */
  @NonNull
  public final TextView hintText;

  /**
   * The view with id txtPrefecture, received as the constructor's txtPrefecture argument.
   */
  @NonNull
  public final TextView prefectureName;

  public FragmentPublicInfoSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnSkip, @NonNull Button rightButton, @NonNull EditText inputText, @NonNull RecyclerView listRecycler, @NonNull UserFollowBinding toolbar, @NonNull TextView hintText, @NonNull TextView txtPrefecture) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.rightButton = rightButton;
    this.inputText = inputText;
    this.listRecycler = listRecycler;
    this.toolbar = toolbar;
    this.hintText = hintText;
    this.prefectureName = txtPrefecture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublicInfoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static FragmentPublicInfoSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentPublicInfoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to the parent only when asked. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_public_info_setting, parent, false);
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
  public static FragmentPublicInfoSettingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the throw after the block reports the first view absent in
    // lookup order.
    int id;
    missingId: {
      id = R.id.btnSkip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.edtClubName;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      // edtSaying must be present for bind to succeed, but it is not passed to the constructor and
      // has no field.
      id = R.id.edtSaying;
      EditText edtSaying = ViewBindings.findChildViewById(rootView, id);
      if (edtSaying == null) {
        break missingId;
      }

      id = R.id.rvClubSuggest;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      UserFollowBinding toolbar = UserFollowBinding.bind(toolbarView);

      id = R.id.tvClubSelectionMessage;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.txtPrefecture;
      TextView txtPrefecture = ViewBindings.findChildViewById(rootView, id);
      if (txtPrefecture == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Neighbours such as btnSkip and
      // rightButton, or hintText and txtPrefecture, share a type, so the compiler would not catch
      // a swap.
      return new FragmentPublicInfoSettingBinding((LinearLayout) rootView, btnSkip, rightButton, inputText, listRecycler, toolbar, hintText, txtPrefecture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
