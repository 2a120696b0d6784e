/*
 * Inflates or wraps the follow suggestion dialog and exposes its close image and two text buttons
 * as typed fields. The inflate overloads all end in the three-argument one, which inflates without
 * attaching, adds the root to parent if asked and then calls bind. bind finds the three ids in
 * order and builds the holder only when all of them exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout dialog_suggest_follow: the views its screen reads, looked up by id.
 */
public final class DialogSuggestFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnLater;

  @NonNull
  public final TextView btnOpenFollowList;

  public DialogSuggestFollowBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose, @NonNull TextView btnLater, @NonNull TextView btnOpenFollowList) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnLater = btnLater;
    this.btnOpenFollowList = btnOpenFollowList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuggestFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no params until it is later added to a
    // container.
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static DialogSuggestFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static DialogSuggestFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation and before bind, so a root that fails binding is
    // already in parent. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_suggest_follow, parent, false);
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
  public static DialogSuggestFollowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnLater;
      TextView btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      // btnOpenFollowList is checked last, so its id is reported only when btnClose and btnLater
      // were both found.
      id = R.id.btnOpenFollowList;
      TextView btnOpenFollowList = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenFollowList == null) {
        break missingId;
      }

      return new DialogSuggestFollowBinding((LinearLayout) rootView, btnClose, btnLater, btnOpenFollowList);
    }
    // getResourceName gives the id's package:type/entry name, so the message names the exact view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
