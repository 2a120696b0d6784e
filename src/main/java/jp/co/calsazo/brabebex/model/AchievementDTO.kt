/*
 * Holds battle win/loss counts, the win streak and per-duration wins, each read from its JsonField
 * key; achieveTime has no key and defaults to null.
 */
package jp.co.calsazo.brabebex.model

import json.JsonField

data class AchievementDTO(
    @JsonField("battle_win_count")
    var winCount: Int,

    @JsonField("battle_lose_count")
    var loseCount: Int,

    @JsonField("battle_win_streak")
    var winStreak: Int,

    @JsonField("battle_type_15_min_win_count")
    var match15mWins: Int,

    @JsonField("battle_type_30_min_win_count")
    var match30mWins: Int,

    @JsonField("battle_type_60_min_win_count")
    var match60mWins: Int,

    var achieveTime: Long? = null
)
