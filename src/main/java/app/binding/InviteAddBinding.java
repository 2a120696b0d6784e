/*
 * Binds a ScrollView-rooted layout holding btnAddFriend and btnCancel. inflate hands the root to
 * bind, which checks four ids in order and keeps the two controls. The images img_content and
 * topPanel must be present for binding to succeed, yet no field holds them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout fragment_invite_add_brabebex_oa_line: the views its screen reads, looked up by id.
 */
public final class InviteAddBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAddFriend;

  /**
   * btnCancel is typed TextView, not Button. The view under that id must be a TextView or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnCancel;

  public InviteAddBinding(@NonNull ScrollView rootView, @NonNull Button btnAddFriend, @NonNull TextView btnCancel) {
    this.rootView = rootView;
    this.btnAddFriend = btnAddFriend;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static InviteAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static InviteAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the layout's root rather than parent.
    View root = inflater.inflate(R.layout.fragment_invite_add_brabebex_oa_line, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in turn; the first one missing ends binding with a
   * NullPointerException naming its id. The root must be a ScrollView.
   */
  @NonNull
  public static InviteAddBinding bind(@NonNull View rootView) {
    // Set before each lookup. After a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.btnAddFriend;
      Button btnAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFriend == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // img_content is required but not stored; only its presence is checked.
      id = R.id.img_content;
      ImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      // topPanel is checked the same way, as a required ImageView that is then dropped.
      id = R.id.topPanel;
      ImageView topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      return new InviteAddBinding((ScrollView) rootView, btnAddFriend, btnCancel);
    }
    // For example, a missing topPanel leaves id at R.id.topPanel and yields a message ending in
    // id/topPanel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
