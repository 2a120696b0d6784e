/*
 * Shows open-room chat messages as rows of a RecyclerView. onCreateViewHolder inflates the chat
 * row layout, checks that each required child view exists and wraps them in a FenviNexItemBinding
 * held by a ChatViewHolder. onBindViewHolder fills that row from the chatList entry at the
 * position: nickname, avatar, an auth icon that depends on member JSON carried inside the chat
 * record, and either the message text or a sticker image chosen by the chat type. chatList is
 * public and filled by outside code; the adapter only reads it.
 */
package app.openroom;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FenviNexItemBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.model.OpenRoomChatDTO;
import jp.co.calsazo.brabebex.model.OpenRoomMemberDTO;

import app.util.ArgumentDelegates;

import v5.n_2;
import v5.p_2;
import v5.q_2;

import app.view.BindingInflater;

public final class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows come from this list in order. It starts empty and getItemCount reports its size, so
     * code that adds or removes entries must notify the adapter before the RecyclerView shows the
     * change.
     */
    public final java.util.ArrayList<OpenRoomChatDTO> chatList = new java.util.ArrayList<>();

    public ChatAdapter() {
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        q7.b_2.z(viewGroup, "parent");
        View inflate = BindingInflater.inflate(viewGroup, R.layout.item__open_room_chat, viewGroup, false);
        // i2 is set to each view's id just before that view is looked up, so if a lookup gives
        // null the exception at the end names the first missing view; a holder is returned only
        // when all five views are found.
        int i2 = R.id.chatText;
        TextView textView = (TextView) v.c_2.p(inflate, R.id.chatText);
        if (textView != null) {
            i2 = R.id.iv_auth_user;
            ImageView imageView = (ImageView) v.c_2.p(inflate, R.id.iv_auth_user);
            if (imageView != null) {
                i2 = R.id.ivAvatar;
                RoundedImageView roundedImageView = (RoundedImageView) v.c_2.p(inflate, R.id.ivAvatar);
                if (roundedImageView != null) {
                    i2 = R.id.ivSticker;
                    ImageView imageView2 = (ImageView) v.c_2.p(inflate, R.id.ivSticker);
                    if (imageView2 != null) {
                        i2 = R.id.txtNickname;
                        TextView textView2 = (TextView) v.c_2.p(inflate, R.id.txtNickname);
                        if (textView2 != null) {
                            FenviNexItemBinding fenviNexItemBinding = new FenviNexItemBinding((ConstraintLayout) inflate, textView, imageView, roundedImageView, imageView2, textView2);
                            return new ChatViewHolder(this, fenviNexItemBinding);
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup, with i2 still holding that view's id, so the row
        // layout must define all five ids.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public final int getItemCount() {
        return this.chatList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ChatViewHolder chatViewHolder = (ChatViewHolder) viewHolder;
        q7.b_2.z(chatViewHolder, "holder");
        // The position indexes chatList directly, so it must be below getItemCount().
        Object obj = this.chatList.get(i);
        q7.b_2.y(obj, "mChatList[position]");
        OpenRoomChatDTO openRoomChatDTO = (OpenRoomChatDTO) obj;
        FenviNexItemBinding fenviNexItemBinding = chatViewHolder.binding;
        TextView textView2 = (TextView) fenviNexItemBinding.extra;
        String nickname = openRoomChatDTO.getNickname();
        // A null or empty nickname shows the R.string.brabebex text instead, so the name field is
        // never left blank.
        if (nickname == null || nickname.length() == 0) {
            textView2.setText(chatViewHolder.itemView.getContext().getText(R.string.brabebex));
        } else {
            textView2.setText(openRoomChatDTO.getNickname());
        }
        RoundedImageView roundedImageView = (RoundedImageView) fenviNexItemBinding.secondView;
        q7.b_2.y(roundedImageView, "binding.ivAvatar");
        com.bumptech.glide.d_2.I(roundedImageView, openRoomChatDTO.getAvatar(), false, 0.0f, R.drawable.logo_white_grapefruit, 14);
        String userInfo = openRoomChatDTO.getUserInfo();
        OpenRoomMemberDTO openRoomMemberDTO = null;
        // Member details arrive as a JSON string inside the chat record; a null or empty string
        // skips parsing and leaves the member null.
        if (!(userInfo == null || userInfo.length() == 0)) {
            String userInfo2 = openRoomChatDTO.getUserInfo();
            q7.b_2.z(userInfo2, "json");
            Object obj2 = null;
            n_2 jsonConverter = new n_2();
            try {
                q_2 element = u5.z_2.H(userInfo2);
                if (!OpenRoomMemberDTO.class.isArray() || (element instanceof p_2)) {
                    obj2 = jsonConverter.c(OpenRoomMemberDTO.class, userInfo2);
                } else {
                    // wrap a single element so it can be read as an array type
                    p_2 array = new p_2();
                    array.b(element);
                    obj2 = jsonConverter.b(new com.google.gson.internal.bind.d_2(array.element), new com.google.gson.reflect.TypeToken<OpenRoomMemberDTO>() {}.getType());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            openRoomMemberDTO = (OpenRoomMemberDTO) obj2;
        }
        ImageView imageView2 = (ImageView) fenviNexItemBinding.firstView;
        // The auth icon is VISIBLE (0) only when member data parsed and isAuth() is 1; otherwise
        // it is INVISIBLE (4), which keeps its space in the layout.
        imageView2.setVisibility(openRoomMemberDTO != null && openRoomMemberDTO.isAuth() == 1 ? 0 : 4);
        Long chatType = openRoomChatDTO.getChatType();
        TextView textView3 = fenviNexItemBinding.labelView;
        View stickerView = fenviNexItemBinding.thirdView;
        // Type 0 is a text message whose key field holds the text, shown in the label view while
        // the sticker is hidden; type 1 is a sticker. For a null or any other type neither view's
        // visibility is set here, so a reused row keeps the state it was last bound with.
        if (chatType != null && chatType.longValue() == 0) {
            textView3.setVisibility(0);
            textView3.setText(openRoomChatDTO.getKey());
            ((ImageView) stickerView).setVisibility(4);
        } else if (chatType != null && chatType.longValue() == 1) {
            textView3.setVisibility(4);
            ImageView imageView = (ImageView) stickerView;
            imageView.setVisibility(0);
            String key = openRoomChatDTO.getKey();
            // A null key becomes 0, which the switch below sends to the default logo.
            int parseInt = key != null ? Integer.parseInt(key) : 0;
            // sticker key to its drawable
            int i2;
            switch (parseInt) {
                case 1:
                    i2 = R.drawable.stamp_1;
                    break;
                case 2:
                    i2 = R.drawable.stamp_2;
                    break;
                case 3:
                    i2 = R.drawable.stamp_3;
                    break;
                case 4:
                    i2 = R.drawable.stamp_4;
                    break;
                case 5:
                    i2 = R.drawable.stamp_5;
                    break;
                case 6:
                    i2 = R.drawable.stamp_6;
                    break;
                case 7:
                    i2 = R.drawable.stamp_7;
                    break;
                case 8:
                    i2 = R.drawable.stamp_8;
                    break;
                case 9:
                    i2 = R.drawable.stamp_9;
                    break;
                case 10:
                    i2 = R.drawable.stamp_10;
                    break;
                case 11:
                    i2 = R.drawable.stamp_11;
                    break;
                case 12:
                    i2 = R.drawable.stamp_12;
                    break;
                case 13:
                    i2 = R.drawable.stamp_13;
                    break;
                case 14:
                    i2 = R.drawable.stamp_14;
                    break;
                case 15:
                    i2 = R.drawable.stamp_15;
                    break;
                case 16:
                    i2 = R.drawable.stamp_16;
                    break;
                case 17:
                    i2 = R.drawable.stamp_17;
                    break;
                case 18:
                    i2 = R.drawable.stamp_18;
                    break;
                case 19:
                    i2 = R.drawable.stamp_19;
                    break;
                case 20:
                    i2 = R.drawable.stamp_20;
                    break;
                case 21:
                    i2 = R.drawable.stamp_21;
                    break;
                case 22:
                    i2 = R.drawable.stamp_22;
                    break;
                case 23:
                    i2 = R.drawable.stamp_23;
                    break;
                case 24:
                    i2 = R.drawable.stamp_24;
                    break;
                case 25:
                    i2 = R.drawable.stamp_25;
                    break;
                case 26:
                    i2 = R.drawable.stamp_26;
                    break;
                case 27:
                    i2 = R.drawable.stamp_27;
                    break;
                case 28:
                    i2 = R.drawable.stamp_28;
                    break;
                // Keys 1 to 28 pick stamp_1 to stamp_28, so a key of "7" shows stamp_7; 0,
                // negative numbers and anything above 28 show the logo instead.
                default:
                    i2 = R.drawable.logo_white_grapefruit;
                    break;
            }
            imageView.setImageResource(i2);
        }
    }
}
