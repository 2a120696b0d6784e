/*
 * A home block carrying its type code and optional achievements.
 */
package jp.co.calsazo.brabebex.model.home

import jp.co.calsazo.brabebex.model.AchievementDTO

data class BattleAchievementBlockDTO(
    override val blockType: Int,
    var achievements: AchievementDTO?
) : HomeBlockDTO()
