/*
 * Handles the two buttons of the friend dialog: one sends the friend's id to the server's
 * removeFriend call as a JSON body and logs a click event, the other closes the dialog. The whole
 * handler is wrapped so that any Throwable, including the checked JSONException that
 * JSONObject.put declares, is rethrown unchanged through sneakyThrow.
 */
package app.friend;

import android.view.View;

import app.context.ApiUtils;
import friend.FriendCallback;
import friend.FriendPresenter;
import app.observable.AppUtils;

import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.model.UserFriendAppDTO;

import org.json.JSONObject;

// kind 0 hides the friend on the server; any other kind closes the dialog.
public final class FriendDialogClickListener implements View.OnClickListener {
    public final FriendDialogFragment fragment;
    public final int kind;

    public FriendDialogClickListener(FriendDialogFragment friendDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = friendDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            int kind = this.kind;
            FriendDialogFragment friendDialogFragment = this.fragment;
            switch (kind) {
                case 0:
                    q7.b_2.z(friendDialogFragment, "this$0");
                    int userId = friendDialogFragment.getFriend().getUserId();
                    FriendPresenter friendPresenter = friendDialogFragment.presenter;
                    friendPresenter.getClass();
                    JSONObject jSONObject = new JSONObject();
                    // Body example: user id 42 gives {"friend_id":42}.
                    jSONObject.put("friend_id", userId);
                    String json = jSONObject.toString();
                    q7.b_2.y(json, "json.toString()");
                    dd.o0_2 requestBody = x.a_2.o(json, u5.z_2.F("application/json; charset=utf-8"));
                    // FriendCallback of kind 0 receives the same user id along with the presenter.
                    ApiUtils.subscribe(friendPresenter, AppUtils.getRestService().removeFriend(requestBody), new FriendCallback(friendPresenter, userId, 0));
                    // Logs the hide action with its category and label string resources.
                    AppUtils.logClickEvent(R.string.CUA1330_キャストルーム一覧, R.string.LUA1330_キャストルーム一覧_友だち一覧_非表示);
                    return;
                default:
                    q7.b_2.z(friendDialogFragment, "this$0");
                    friendDialogFragment.dismiss();
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the checked exception unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
