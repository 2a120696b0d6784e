/*
 * Binds the dialog_member_profile layout to typed fields for the avatar image, nickname and
 * hashtag text, edit button, post list, and a nested binding for the toolbar. Inflation always
 * ends in bind, which looks up six ids in order under a LinearLayout root. For the toolbar id it
 * finds a plain view and wraps it with UserFollowBinding.bind, so the nested layout's own views
 * are reached through the toolbar field. If any top-level id is not found, bind throws naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout dialog_member_profile: the views its screen reads, looked up by id.
 */
public final class DialogMemberProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPublicAvatar;

  @NonNull
  public final TextView tvPublicNickName;

  @NonNull
  public final TextView tvHashtag;

  @NonNull
  public final Button editButton;

  @NonNull
  public final RecyclerView postList;

  /**
   * A binding of its own rather than a view: its root is the view with id toolbar, and its
   * children are reached through it.
   */
  @NonNull
  public final UserFollowBinding toolbar;

  /**
   * Parameters are stored by position; the toolbar argument must already be a built
   * UserFollowBinding, not a raw view.
   */
  public DialogMemberProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPublicAvatar,
      @NonNull TextView tvPublicNickName, @NonNull TextView tvHashtag, @NonNull Button editButton,
      @NonNull RecyclerView postList, @NonNull UserFollowBinding toolbar) {
    this.rootView = rootView;
    this.ivPublicAvatar = ivPublicAvatar;
    this.tvPublicNickName = tvPublicNickName;
    this.tvHashtag = tvHashtag;
    this.editButton = editButton;
    this.postList = postList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root gets no container layout params and is not attached.
   */
  @NonNull
  public static DialogMemberProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static DialogMemberProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static DialogMemberProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflated root is what reaches bind. Passing true with a null
    // parent fails at the addView below.
    View root = inflater.inflate(R.layout.dialog_member_profile, parent, false);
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
  public static DialogMemberProfileBinding bind(@NonNull View rootView) {
    // Holds the id being searched for, so that after a break the error names exactly the failing
    // lookup.
    int id;
    missingId: {
      id = R.id.ivPublicAvatar;
      ImageView ivPublicAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivPublicAvatar == null) {
        break missingId;
      }

      id = R.id.tvPublicNickName;
      TextView tvPublicNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicNickName == null) {
        break missingId;
      }

      id = R.id.tvHashtag;
      TextView tvHashtag = ViewBindings.findChildViewById(rootView, id);
      if (tvHashtag == null) {
        break missingId;
      }

      id = R.id.editButton;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      // The post list is stored only as a RecyclerView; this binding sets no adapter or layout
      // manager on it.
      id = R.id.postList;
      RecyclerView postList = ViewBindings.findChildViewById(rootView, id);
      if (postList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because its contents are bound separately on the next step.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // Runs only after the toolbar view is found. Whatever UserFollowBinding.bind does with that
      // view's children is not caught here, so a problem inside the nested layout does not produce
      // this method's missing-id message.
      UserFollowBinding toolbar = UserFollowBinding.bind(toolbarView);

      // Built only when all six lookups and the nested bind have finished; a root that is not a
      // LinearLayout throws ClassCastException at this cast.
      return new DialogMemberProfileBinding((LinearLayout) rootView, ivPublicAvatar, tvPublicNickName, tvHashtag,
          editButton, postList, toolbar);
    }
    // Example: if editButton is absent, postList and toolbar are never searched and the message
    // names editButton's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
