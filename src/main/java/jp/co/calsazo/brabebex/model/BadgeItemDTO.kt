/*
 * Describes one badge entry; only itemType has no default and must be given.
 */
package jp.co.calsazo.brabebex.model

data class BadgeItemDTO(
    val itemType: Int,
    val matchType: Int = 0,
    val badgeValue: Int = 0,
    val badgeId: String? = null,
    val isLocked: Boolean = false,
    val badgeCategory: String? = null
)
