/*
 * Describes one match result row: the b_2-tagged vals carry keys such as "is_winning" or
 * "group_type", while viewType (default 2) and lastRecordInGroup (default false) are untagged vars
 * that can change after creation.
 */
package jp.co.calsazo.brabebex.model

import w5.b_2

data class MatchResultDTO(
    var viewType: Int = 2,
    var lastRecordInGroup: Boolean = false,

    @b_2("date")
    val date: String? = null,
    @b_2("group_type")
    val matchType: Int? = null,
    @b_2("is_winning")
    val isWin: Boolean? = null,
    @b_2("user_id")
    val userId: Int? = null,

    @b_2("name")
    val name: String? = null,
    @b_2("icon_url")
    val iconUrl: String? = null,

    @b_2("school_name")
    val schoolName: String? = null,
    @b_2("scholastic")
    val scholastic: Int? = null,
    @b_2("public")
    val public: Int? = null,
    @b_2("club")
    val club: String? = null,
    @b_2("prefecture_name")
    val prefectureName: String? = null,

    @b_2("badge_icon")
    var badgeId: String? = null
)
