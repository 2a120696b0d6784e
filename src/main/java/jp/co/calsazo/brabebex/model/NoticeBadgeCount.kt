/*
 * Wraps a single notice id as an immutable data class value.
 */
package jp.co.calsazo.brabebex.model

data class NoticeBadgeCount(
    val notice_id: Int
)
