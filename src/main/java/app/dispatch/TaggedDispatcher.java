/*
 * Routes callbacks from several Android interfaces through one object that holds a tag and a
 * payload. Each callback casts the payload to the type it needs, so a dispatcher must be built
 * with a payload that matches the callback it is registered for, or a ClassCastException follows.
 * Only onNumberChanged looks at the tag; the other callbacks ignore it.
 */
package app.dispatch;

import android.os.Bundle;
import android.net.Uri;
import android.view.View;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.AppCompatTextView;
import com.shawnlin.numberpicker.NumberPicker;
import java.util.ArrayList;
import jp.co.benesse.brabebex.R;
import app.account.setup.BaseAccountFragment;
import app.binding.DialogBinding;
import app.content.AvatarLoadTask;
import app.follow.FollowPagerFragment;
import app.ui2.ResultCallback;
import app.publicprofile.PickerListener;
import com.google.android.material.tabs.TabLayout.Tab;
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy;
import app.ui2.ListPickerDialog;
import kotlin.collections.CollectionsKt;

public final class TaggedDispatcher implements androidx.fragment.app.z0_2, ActivityResultCallback<Uri>,
        TabConfigurationStrategy {
  private final int tag;
  private final Object payload;

  // ActivityResultCallback
  @Override
  public final void onActivityResult(Uri result) {
    BaseAccountFragment fragment = (BaseAccountFragment) this.payload;
    Uri uri = (Uri) result;
    String path = uri.getPath();
    // A null or empty path skips loading entirely, with no error reported.
    if (path != null && path.length() != 0) {
      // The single picked Uri is handed to an asynchronous load task whose listener is bound to
      // the same fragment with mode 1.
      AvatarLoadTask task = new AvatarLoadTask(fragment, new PickerListener(fragment, 1));
      Uri[] uris = new Uri[] { uri };
      task.execute(uris);
    }
  }

  // TabConfigurationStrategy
  @Override
  public final void onConfigureTab(Tab tab, int position) {
    FollowPagerFragment fragment = (FollowPagerFragment) this.payload;
    String title;
    // Position 0 gets the following label and position 1 the follower label; any other position
    // keeps whatever text the tab already had.
    if (position != 0) {
      if (position == 1) {
        title = fragment.getString(R.string.label_follower);
        tab.setText(title);
      }
    } else {
      title = fragment.getString(R.string.label_following);
      tab.setText(title);
    }

    // Only the first tab is bolded: views whose text matches the tab text (flag 1 is
    // FIND_VIEWS_WITH_TEXT) are collected, and the first one, if it is an AppCompatTextView, gets
    // style 1 (bold).
    if (position == 0) {
      ArrayList<View> views = new ArrayList<>();
      tab.view.findViewsWithText(views, tab.getText(), 1);
      Object first = CollectionsKt.getOrNull(views, 0);
      AppCompatTextView it = first instanceof AppCompatTextView ? (AppCompatTextView) first : null;
      if (it != null) {
        it.setTypeface(null, 1);
      }
    }
  }

  // SessionListener
  public final void onNumberChanged(int value) {
    switch (this.tag) {
      case 26: {
        ListPickerDialog dialog = (ListPickerDialog) this.payload;
        dialog.setSelectedIndex(value);
        return;
      }
      default: {
        DialogBinding binding = (DialogBinding) this.payload;
        NumberPicker picker = binding.minutePicker;
        boolean enabled;
        // A value of 24 resets the minute picker to 0 and disables it; any other value re-enables
        // it and keeps its current value.
        if (value == 24) {
          picker.setValue(0);
          enabled = false;
        } else {
          enabled = true;
        }

        picker.setEnabled(enabled);
      }
    }
  }

  // androidx.fragment.app.z0_2
  @Override
  public final void e(Bundle result, String requestKey) {
    switch (this.tag) {
      default: {
        // Every tag lands here; note the callback takes the key first and the bundle second.
        ResultCallback callback = (ResultCallback) this.payload;
        callback.invoke(requestKey, result);
        return;
      }
    }
  }

  public TaggedDispatcher(Object payload, int tag) {
    this.tag = tag;
    this.payload = payload;
  }
}
