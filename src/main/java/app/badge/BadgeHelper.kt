package app.badge

import jp.co.calsazo.brabebex.model.AchievementDTO
import jp.co.calsazo.brabebex.model.BadgeItemDTO

/** Builds the badge lists of the profile screens from the user's match wins. */
object BadgeHelper {

    /** Win counts that earn a badge, per match length. */
    @JvmField
    val MILESTONES = intArrayOf(10, 20, 50, 100, 500, 1000)

    /**
     * For each match length (1: 15 min, 2: 30 min, 3: 60 min) a header row (itemType 0) and one
     * row per milestone (itemType 1), locked until that many wins; no achievement locks all.
     */
    @JvmStatic
    fun buildAchievementList(achievement: AchievementDTO?): List<BadgeItemDTO> {
        val items = ArrayList<BadgeItemDTO>()
        val lengths = listOf(
            Triple(1, "15分マッチ", achievement?.match15mWins ?: 0),
            Triple(2, "30分マッチ", achievement?.match30mWins ?: 0),
            Triple(3, "60分マッチ", achievement?.match60mWins ?: 0)
        )
        for ((matchType, title, wins) in lengths) {
            items.add(BadgeItemDTO(itemType = 0, matchType = matchType, badgeCategory = title))
            for (milestone in MILESTONES) {
                items.add(
                    BadgeItemDTO(
                        itemType = 1,
                        matchType = matchType,
                        badgeValue = milestone,
                        badgeId = "${matchType}_$milestone",
                        isLocked = wins < milestone
                    )
                )
            }
        }
        return items
    }
}
