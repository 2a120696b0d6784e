/*
 * Reuses the four LoadListener callbacks as actions for a MemberProfileDialog, with the type code
 * choosing what each callback does. With type 0 or 1, onLoadFailed sends a block or an unblock
 * request for the dialog's user through the dialog's ProfilePresenter. With a type above 2,
 * onLoadStarted opens a report dialog for the member. onLoadCancelled shares the profile when the
 * type is 2, and for types above 2 opens an unblock or block confirmation.
 * ProfileMenuClickListener creates handlers of type 2 and 3, and the block confirmation here
 * creates one of type 0.
 */
package app.openroom2;

import app.encoding.StringUtils;
import android.content.Context;

import app.api.ApiClient;
import app.common.AppHelper;
import app.content.LoadListener;
import app.context.ApiUtils;
import app.observable.AppUtils;
import app.profile2.EmptyResultObserver;
import app.profile2.ProfilePresenter;
import kotlin.reflect.KProperty;
import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.model.PublicAccountDTO;
import kotlin.jvm.internal.Intrinsics;

public final class MemberActionHandler implements LoadListener {
    public final int type;
    public final MemberProfileDialog owner;

    public MemberActionHandler(MemberProfileDialog mem, int type) {
        this.type = type;
        this.owner = mem;
    }

    @Override
    public final void onLoadFailed() {
        switch (this.type) {
            case 0:
                MemberProfileDialog this$0 = this.owner;
                ProfilePresenter profilePresenter = this$0.adapterListener;
                int userId = this$0.getUserId();
                // The RoomIdLookupAction kind (0 here, 1 for unblock) matches the request being
                // sent.
                RoomIdLookupAction action = new RoomIdLookupAction(this$0, 0);
                // getClass() on the presenter throws NullPointerException if adapterListener is
                // null, before any request is built.
                profilePresenter.getClass();
                // Sends blockUser for the user id; the EmptyResultObserver gets kind 0 here, while
                // the unblock branch uses kind 2.
                ApiUtils.subscribe(profilePresenter, AppUtils.getRestService().blockUser(userId), new EmptyResultObserver(profilePresenter, action, 0));
                return;
            case 1:
                MemberProfileDialog this$02 = this.owner;
                ProfilePresenter profilePresenter2 = this$02.adapterListener;
                int userId2 = this$02.getUserId();
                RoomIdLookupAction action2 = new RoomIdLookupAction(this$02, 1);
                profilePresenter2.getClass();
                ApiUtils.subscribe(profilePresenter2, AppUtils.getRestService().unblockUser(userId2), new EmptyResultObserver(profilePresenter2, action2, 2));
                return;
            case 2:
            default:
                return;
        }
    }

    @Override
    public final void onLoadSucceeded() {
    }

    @Override
    public final void onLoadStarted() {
        // Types 0 to 2 do nothing on this callback; only higher types open the report dialog.
        switch (this.type) {
            case 0:
            case 1:
            case 2:
                break;
            default:
                ReportOpenRoomMemberDialog.Companion factory = ReportOpenRoomMemberDialog.Companion;
                MemberProfileDialog mem = this.owner;
                mem.getClass();
                // The profile's open room id is the room the report is about.
                int roomId = mem.getOpenRoomId();
                int userId2 = mem.getUserId();
                factory.getClass();
                // The dialog gets the room id, the member id and open room type 3 before being
                // shown, so it has them when it starts.
                ReportOpenRoomMemberDialog dialog = new ReportOpenRoomMemberDialog();
                dialog.setRoomId(roomId);
                dialog.setMemberId(userId2);
                dialog.setOpenRoomType(3);
                // The class's canonical name is used as the fragment tag in the parent fragment
                // manager.
                dialog.show(mem.getParentFragmentManager(), ReportOpenRoomMemberDialog.class.getCanonicalName());
                break;
        }
    }

    @Override
    public final void onLoadCancelled() {
        switch (this.type) {
            case 0:
            case 1:
                return;
            case 2:
                String[] ids = new String[1];
                PublicAccountDTO account = this.owner.publicAccount;
                // With no public account the boxed id is null, and String.valueOf gives the text
                // "null"; a user id of 42 gives "42".
                ids[0] = String.valueOf(account != null ? Integer.valueOf(account.getUserId()) : null);
                String link = StringUtils.createLink("profile", ids);
                Context shareContext = this.owner.requireContext();
                Object[] args = new Object[3];
                PublicAccountDTO shared = this.owner.publicAccount;
                String name;
                // A missing account or name becomes "", so the share text is still formatted.
                if (shared == null || (name = shared.getName()) == null) {
                    name = "";
                }
                args[0] = name;
                args[1] = link;
                args[2] = this.owner.getString(R.string.store_link);
                // The format arguments are, in order, the name, the profile link and the store
                // link.
                String text = this.owner.getString(R.string.content_share_public_profile, args);
                StringUtils.shareText(shareContext, text);
                break;
            default:
                PublicAccountDTO publicAccountDTO = this.owner.publicAccount;
                if (publicAccountDTO != null) {
                    // A blocked value of 1 means the member is already blocked, so the unblock
                    // confirmation is offered; any other value leads to the block confirmation.
                    boolean z = publicAccountDTO.getBlocked() == 1;
                    if (z) {
                        this.owner.showUnblockConfirmDialog(publicAccountDTO);
                    } else {
                        AppHelper appHelper = AppHelper.defaultHelper;
                        Context context = this.owner.getBinding().getRoot().getContext();
                        String title = this.owner.getString(R.string.title_confirm_block_user, publicAccountDTO.getName());
                        final String message = this.owner.getString(R.string.msg_confirm_block_user, publicAccountDTO.getName());
                        // The confirmation gets a type 0 handler, and that handler's onLoadFailed
                        // sends the blockUser request.
                        MemberActionHandler confirmActionListener = new MemberActionHandler(this.owner, 0);
                        Intrinsics.checkNotNullExpressionValue(context, "context");
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.msg_c…_block_user, member.name)");
                        AppHelper.showConfirmDialog(appHelper, context, R.string.block_user, message, false, confirmActionListener, false, 0, false, 0, title, 480);
                    }
                }
                break;
        }
    }

}
