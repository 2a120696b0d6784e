package jp.co.calsazo.brabebex.model

import java.util.ArrayList

import w5.b_2

/**
 * nextCursor is the only nullable value. histories is declared as the concrete ArrayList, so
 * holders can modify it in place.
 */
data class MatchHistoryDataDTO (
        /**
         * Has more data flag
         */
        @field:b_2("has_more")
        val hasMore: Boolean,

        /**
         * Next Cursor
         */
        @field:b_2("next_cursor")
        val nextCursor: String?,

        /**
         * List of Histories
         */
        @field:b_2("items")
        val histories: ArrayList<MatchResultDTO>
)
