package jp.co.calsazo.brabebex.model

import jp.co.calsazo.brabebex.restapi.ResultResponse

/**
 * TimelineDTO、UserOnlineDTO、UserRankingDTOを統合するクラス
 */
data class TimelineCombinatorDTO(
    val res0: ResultResponse<List<TimelineDTO>>?,
    val res1: ResultResponse<UserOnlineDTO>?,
    val res2: ResultResponse<UserRankingDTO>?
) {

}
