/*
 * Declares the callbacks, on top of BaseView, that a room screen receives: loading state, refresh,
 * a picked user, an opened app link, and a picked room flagged as own or not.
 */
package app.callback;

import app.ui2.BaseView;

import jp.co.calsazo.brabebex.model.AppLinkData;
import jp.co.calsazo.brabebex.model.RoomDTO;
import jp.co.calsazo.brabebex.model.UserDTO;

public interface RoomCallback extends BaseView {
    void setLoading2(boolean loading);
    void onUserSelected(final UserDTO userDTO);
    void onAppLinkOpened(final AppLinkData appLinkData);
    void onRefresh();
    void onRoomSelected(final RoomDTO roomDTO, boolean myRoom);
}
