// The app's renamed class into which the build merged the app's list item-click lambdas
// (ViewPositionListener): kind picks the list, target is the holder, screen or adapter it belongs
// to. Each passes the tapped position on to the screen that handles it.
package androidx.recyclerview.widget;

import android.view.View;

import java.util.HashMap;

import app.battle.WaitingRoomFragment;
import app.content.UserPrefs;
import app.observable.AppUtils;
import app.home2.HomeFragment;
import app.mobile.util.CooldownUtil;
import app.openroom2.PrivateOpenRoomFragment;
import app.timeline2.TimelineAdapter;
import app.ui.ads.AdsViewHolder;
import app.ui.ads.PromoViewHolder;
import app.ui2.ViewPositionListener;
import jp.co.calsazo.brabebex.model.BattleRoomChatDTO;
import jp.co.calsazo.brabebex.model.PublicAccountDTO;

public final class r0_2 implements ViewPositionListener {
    private final Object target;
    private final int kind;

    public r0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (kind) {
            case 0: {
                // A room in the home screen's room block (block type 3).
                PromoViewHolder holder = (PromoViewHolder) target;
                ((HomeFragment) holder.listener).onBlockItemClick(view, 3, holder.getBindingAdapterPosition(), position);
                return;
            }
            case 1: {
                // An ad in the home screen's top ad block (block type 1).
                AdsViewHolder holder = (AdsViewHolder) target;
                ((HomeFragment) holder.listener).onBlockItemClick(view, 1, holder.getBindingAdapterPosition(), position);
                return;
            }
            case 2: {
                // A stamp picked in the open room: sent to the room chat as a sticker message (chat
                // type 1) whose key is the stamp number, position + 1; not while the stamp-spam
                // cooldown runs (it warns the user instead).
                PrivateOpenRoomFragment fragment = (PrivateOpenRoomFragment) target;
                if (CooldownUtil.isCoolingDown(fragment, fragment.requireContext(), null)) {
                    return;
                }
                UserPrefs session = AppUtils.getHttpClientInstance();
                PublicAccountDTO account = session.getPublicAccount();
                HashMap<String, String> message = new HashMap<>();
                message.put("avatar", account != null ? account.getIconUrl() : "");
                message.put("nickname", account != null ? account.getName() : "");
                message.put("message", String.valueOf(position + 1));
                message.put("userId", String.valueOf(session.getUser().getUserId()));
                fragment.sendChatMessage(1, message);
                return;
            }
            case 4: {
                // An emotion icon tapped in the battle waiting room: broadcast as a stamp, 1-based.
                WaitingRoomFragment fragment = (WaitingRoomFragment) target;
                if (fragment.getMessageCollection() != null) {
                    fragment.getMessageCollection().add(new BattleRoomChatDTO(AppUtils.getHttpClientInstance().getUser().getUserId(), null, "stamp",
                            String.valueOf(position + 1), null));
                }
                return;
            }
            default:
                // A book in a timeline row: handled like a tap on the row.
                ((TimelineAdapter) target).itemClickListener.onItemClick(view, position);
        }
    }
}
