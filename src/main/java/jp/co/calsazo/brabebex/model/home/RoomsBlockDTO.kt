/*
 * Home block with a nullable, mutable ArrayList of rooms.
 */
package jp.co.calsazo.brabebex.model.home

import java.util.ArrayList

data class RoomsBlockDTO(
    override val blockType: Int,
    var roomList: ArrayList<HomeRoomDTO>?
): HomeBlockDTO()
