/*
 * Binds fragment_setting_notification, exposing its six notification switches, the toolbar as a
 * nested UserFollowBinding, and the sectionSub container. bind checks fourteen ids in order. Six
 * of them, divider1 and five LinearLayout rows, must exist but are not kept as fields. The toolbar
 * view is found like the others and then handed to UserFollowBinding.bind, so this binding wraps
 * another one. inflate feeds its new root to bind, and getRoot returns it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout fragment_setting_notification: the views its screen reads, looked up by id.
 */
public final class FragmentSettingNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat btnPush5MinScheduleFollower;

  @NonNull
  public final SwitchCompat btnPush5MinScheduleMe;

  @NonNull
  public final SwitchCompat btnPushNewFollow;

  @NonNull
  public final SwitchCompat btnPushOff;

  @NonNull
  public final SwitchCompat btnPushStudyFollower;

  @NonNull
  public final SwitchCompat pushCreateForFollowUser;

  /**
   * A nested binding rather than a view; its root is the view found under id scToolbar.
   */
  @NonNull
  public final UserFollowBinding scToolbar;

  @NonNull
  public final LinearLayout sectionSub;

  /**
   * Takes eight children plus the root; the six views that bind only checks for have no parameter
   * here.
   */
  public FragmentSettingNotificationBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat btnPush5MinScheduleFollower, @NonNull SwitchCompat btnPush5MinScheduleMe, @NonNull SwitchCompat btnPushNewFollow, @NonNull SwitchCompat btnPushOff, @NonNull SwitchCompat btnPushStudyFollower, @NonNull SwitchCompat pushCreateForFollowUser, @NonNull UserFollowBinding scToolbar, @NonNull LinearLayout sectionSub) {
    this.rootView = rootView;
    this.btnPush5MinScheduleFollower = btnPush5MinScheduleFollower;
    this.btnPush5MinScheduleMe = btnPush5MinScheduleMe;
    this.btnPushNewFollow = btnPushNewFollow;
    this.btnPushOff = btnPushOff;
    this.btnPushStudyFollower = btnPushStudyFollower;
    this.pushCreateForFollowUser = pushCreateForFollowUser;
    this.scToolbar = scToolbar;
    this.sectionSub = sectionSub;
  }

  /**
   * Returns the same LinearLayout given to the constructor, typed more narrowly than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static FragmentSettingNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentSettingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Built detached so that root is the LinearLayout bind must cast; attaching, if asked for,
    // happens afterwards.
    View root = inflater.inflate(R.layout.fragment_setting_notification, parent, false);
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
  public static FragmentSettingNotificationBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup; the break path reads it to name the view that was not found.
    int id;
    missingId: {
      id = R.id.btnPush5MinScheduleFollower;
      SwitchCompat btnPush5MinScheduleFollower = ViewBindings.findChildViewById(rootView, id);
      if (btnPush5MinScheduleFollower == null) {
        break missingId;
      }

      id = R.id.btnPush5MinScheduleMe;
      SwitchCompat btnPush5MinScheduleMe = ViewBindings.findChildViewById(rootView, id);
      if (btnPush5MinScheduleMe == null) {
        break missingId;
      }

      id = R.id.btnPushNewFollow;
      SwitchCompat btnPushNewFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnPushNewFollow == null) {
        break missingId;
      }

      id = R.id.btnPushOff;
      SwitchCompat btnPushOff = ViewBindings.findChildViewById(rootView, id);
      if (btnPushOff == null) {
        break missingId;
      }

      id = R.id.btnPushStudyFollower;
      SwitchCompat btnPushStudyFollower = ViewBindings.findChildViewById(rootView, id);
      if (btnPushStudyFollower == null) {
        break missingId;
      }

      // From here through pushOff, apart from pushCreateForFollowUser, the views are looked up
      // only to require them: a missing one aborts binding, but none reaches the constructor.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.push5MinFollowCreate;
      LinearLayout push5MinFollowCreate = ViewBindings.findChildViewById(rootView, id);
      if (push5MinFollowCreate == null) {
        break missingId;
      }

      id = R.id.push5MinOwnCreate;
      LinearLayout push5MinOwnCreate = ViewBindings.findChildViewById(rootView, id);
      if (push5MinOwnCreate == null) {
        break missingId;
      }

      // Kept, unlike the rows around it; because it comes after push5MinOwnCreate in the order,
      // the message names push5MinOwnCreate if both are missing.
      id = R.id.pushCreateForFollowUser;
      SwitchCompat pushCreateForFollowUser = ViewBindings.findChildViewById(rootView, id);
      if (pushCreateForFollowUser == null) {
        break missingId;
      }

      id = R.id.pushNewFollow;
      LinearLayout pushNewFollow = ViewBindings.findChildViewById(rootView, id);
      if (pushNewFollow == null) {
        break missingId;
      }

      id = R.id.pushNewFollowStartLearn;
      LinearLayout pushNewFollowStartLearn = ViewBindings.findChildViewById(rootView, id);
      if (pushNewFollowStartLearn == null) {
        break missingId;
      }

      id = R.id.pushOff;
      LinearLayout pushOff = ViewBindings.findChildViewById(rootView, id);
      if (pushOff == null) {
        break missingId;
      }

      id = R.id.scToolbar;
      // Fetched as a plain View because its type is whatever UserFollowBinding.bind accepts; only
      // null is checked here.
      View scToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (scToolbarView == null) {
        break missingId;
      }
      // Any check of the toolbar's own children happens inside UserFollowBinding.bind, outside
      // this labeled block, so whatever that call raises is not turned into the message below.
      UserFollowBinding scToolbar = UserFollowBinding.bind(scToolbarView);

      // Checked after the nested bind, so a missing sectionSub is reported only once the toolbar
      // has bound.
      id = R.id.sectionSub;
      LinearLayout sectionSub = ViewBindings.findChildViewById(rootView, id);
      if (sectionSub == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a LinearLayout throws ClassCastException
      // after all fourteen lookups pass.
      return new FragmentSettingNotificationBinding((LinearLayout) rootView, btnPush5MinScheduleFollower, btnPush5MinScheduleMe, btnPushNewFollow, btnPushOff, btnPushStudyFollower, pushCreateForFollowUser, scToolbar, sectionSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
