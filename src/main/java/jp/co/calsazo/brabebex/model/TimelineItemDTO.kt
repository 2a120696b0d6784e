/*
 * Groups the optional pieces of data one timeline list row can hold.
 */
package jp.co.calsazo.brabebex.model

class TimelineItemDTO(
    var timelineDTO: TimelineDTO? = null,
    var userRankingDTO: UserRankingDTO? = null,
    var userOnlineDTO: UserOnlineDTO? = null,
    val recommendUserItem: Boolean = false
)
