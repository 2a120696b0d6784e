/*
 * Groups three ResultResponse values, typed OpenRoomTotalMemberDTO, SchoolOpenRoomDTO and a list
 * of PrivateOpenRoomDetailsDTO, into one value.
 */
package jp.co.calsazo.brabebex.model

import jp.co.calsazo.brabebex.restapi.ResultResponse

data class OpenRoomListCombinatorDTO(
    val res1: ResultResponse<OpenRoomTotalMemberDTO>,
    val res2: ResultResponse<SchoolOpenRoomDTO>,
    val res3: ResultResponse<List<PrivateOpenRoomDetailsDTO>>
)
