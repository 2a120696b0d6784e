/*
 * Routes taps on the invite-friend screen to one of several behaviours, chosen by the action code
 * fixed at construction. Every branch acts on the owning InviteFriendFragment and what it holds:
 * its presenter, room, invite URL and content activity. Codes 0 to 4 have their own branches, and
 * any other code finishes the content activity.
 */
package app.booking;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.account.actions.AccountPresenter;
import app.observable.AppUtils;
import app.ui.splash.DelayedRunnable;

import com.evtetec.contentframe.ContentActivity;

import jp.co.benesse.brabebex.R;

public final class CastRoomClickListener implements View.OnClickListener {
  /**
   * Selects the branch in onClick: 0 connects, 1 goes back, 2 and 3 share the invite, 4 opens
   * friend selection, and anything else closes the activity.
   */
  public final int action;
  public final InviteFriendFragment owner;

  public CastRoomClickListener(InviteFriendFragment owner, int action) {
    this.action = action;
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    int action = this.action;
    String empty = "";
    InviteFriendFragment owner = this.owner;
    switch (action) {
      case 0: {
        q7.b_2.z(owner, "this$0");
        TextView connectButton = (TextView) owner.requireView().findViewById(R.id.tvConnect);
        q7.b_2.y(connectButton, "tvConnect");
        // The button stops taking taps at once, so a quick second tap cannot post the room id
        // twice; the runnable posted for one second later gets the same button.
        connectButton.setClickable(false);
        connectButton.postDelayed(new DelayedRunnable(connectButton, 3), 1000L);
        AccountPresenter createTaskPresenter = owner.getPresenter();
        // With no presenter the request is skipped, but the button still stays unclickable until
        // the delayed runnable runs.
        if (createTaskPresenter != null) {
          createTaskPresenter.postRoomId(owner.getRoom().getId());
        }
        return;
      }
      case 1: {
        q7.b_2.z(owner, "this$0");
        owner.getContentActivity().onBackPressed();
        return;
      }
      case 2: {
        AppUtils.logClickEvent(R.string.CUA1520_キャストルーム作成, R.string.LUA1520_キャストルーム作成_LINEで招待);
        Context context = owner.requireContext();
        String inviteUrl = owner.getInviteUrl();
        // A null invite URL becomes an empty string, and so does a null room name below, so the
        // share helper never gets null for either.
        String url = inviteUrl == null ? "" : inviteUrl;
        String name = owner.getRoom().getName();
        q7.b_2.inviteViaLine(owner, context, url, name != null ? name : empty, owner.getScheduleDate());
        ((TextView) owner.requireView().findViewById(R.id.button_BackToCastList)).setEnabled(true);
        return;
      }
      case 3: {
        // Same data preparation as case 2, but the text goes to the clipboard helper; the
        // back-to-list button is enabled afterwards in both cases.
        AppUtils.logClickEvent(R.string.CUA1520_キャストルーム作成, R.string.LUA1520_キャストルーム作成_招待文_URLをコピー);
        Context context = owner.requireContext();
        q7.b_2.y(context, "requireContext()");
        String inviteUrl = owner.getInviteUrl();
        String url = inviteUrl == null ? "" : inviteUrl;
        String name = owner.getRoom().getName();
        q7.b_2.copyUrlToClipboard(owner, context, url, name != null ? name : empty, owner.getScheduleDate());
        ((TextView) owner.requireView().findViewById(R.id.button_BackToCastList)).setEnabled(true);
        return;
      }
      case 4: {
        ContentActivity activity = owner.getContentActivity();
        int roomId = owner.getRoom().getId();
        ChooseFriendsFragment fragment = new ChooseFriendsFragment();
        Bundle bundle = new Bundle();
        // These keys must match the ones ChooseFriendsFragment.onCreate reads; passing true makes
        // its accept tap log the create-flow label.
        bundle.putInt("BUNDLE_ROOM_ID", roomId);
        bundle.putBoolean("BUNDLE_IS_FROM_CREATE", true);
        fragment.setArguments(bundle);
        activity.addFragment(fragment, true);
        return;
      }
      default: {
        owner.getContentActivity().finish();
        return;
      }
    }
  }
}
