package jp.co.calsazo.brabebex.model

import w5.b_2

/**
 * All three values are non-null and have no defaults, so each must be supplied.
 */
data class MatchCOMInfoDTO (
        /**
         * Match's id
         */
        @field:b_2("group_uuid")
        val matchId: String,

        /**
         * Study time of COM
         */
        @field:b_2("time")
        val comStudyTime: Long,

        /**
         * User information of COM
         */
        @field:b_2("user_info")
        val comUserInfo: PublicAccountDTO
)
