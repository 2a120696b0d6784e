/*
 * Holds direct references to the alarm tutorial dialog's views: close and next buttons, hour and
 * minute NumberPicker wheels, a notification-permission image, a settings body and the tutorial
 * text. Every inflate overload ends in bind, which looks each id up under the given root and
 * either builds the binding or throws. The constructor only stores what bind found, and callers
 * reach the top-level LinearLayout through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.shawnlin.numberpicker.NumberPicker;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout dialog_alarm_tutorials: the views its screen reads, looked up by id.
 */
public final class DialogAlarmTutorialsBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed only through getRoot, so callers show or
   * attach the whole dialog content through this one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnNext;

  /**
   * One of two NumberPicker wheels from the number-picker library, the other being minuteWheel;
   * bind requires both, so removing either from the layout makes binding fail.
   */
  @NonNull
  public final NumberPicker hourWheel;

  @NonNull
  public final ImageView ivNotificationPermission;

  @NonNull
  public final ConstraintLayout layoutSettingBody;

  @NonNull
  public final NumberPicker minuteWheel;

  @NonNull
  public final TextView tvTutorialContent;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees each
   * argument was actually found in the layout.
   */
  public DialogAlarmTutorialsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose, @NonNull Button btnNext, @NonNull NumberPicker hourWheel, @NonNull ImageView ivNotificationPermission, @NonNull ConstraintLayout layoutSettingBody, @NonNull NumberPicker minuteWheel, @NonNull TextView tvTutorialContent) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.hourWheel = hourWheel;
    this.ivNotificationPermission = ivNotificationPermission;
    this.layoutSettingBody = layoutSettingBody;
    this.minuteWheel = minuteWheel;
    this.tvTutorialContent = tvTutorialContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlarmTutorialsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static DialogAlarmTutorialsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static DialogAlarmTutorialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the layout's own root, and bind needs that root; attaching is
    // done by addView afterwards, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_alarm_tutorials, parent, false);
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
  public static DialogAlarmTutorialsBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so when a lookup returns null the break leaves it naming
    // exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.hourWheel;
      NumberPicker hourWheel = ViewBindings.findChildViewById(rootView, id);
      if (hourWheel == null) {
        break missingId;
      }

      id = R.id.ivNotificationPermission;
      ImageView ivNotificationPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationPermission == null) {
        break missingId;
      }

      // label1 and label2 are looked up only to check that they exist and are not stored, yet the
      // layout must still contain both or binding fails.
      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.layout_setting_body;
      ConstraintLayout layoutSettingBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingBody == null) {
        break missingId;
      }

      id = R.id.minuteWheel;
      NumberPicker minuteWheel = ViewBindings.findChildViewById(rootView, id);
      if (minuteWheel == null) {
        break missingId;
      }

      id = R.id.tvTutorialContent;
      TextView tvTutorialContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialContent == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is any view type other than LinearLayout.
      return new DialogAlarmTutorialsBinding((LinearLayout) rootView, btnClose, btnNext, hourWheel, ivNotificationPermission, layoutSettingBody, minuteWheel, tvTutorialContent);
    }
    // Turns the failed id into its resource name, of the form package:id/minuteWheel, so a layout
    // lacking minuteWheel yields a message ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
