/*
 * Holds a week id, day of month, and mutable online-day counts for this and last week.
 */
package jp.co.calsazo.brabebex.model

data class OnlineDateModel(var weekId: Int, var dayOfMonth: Int, var countOnlineDayThisWeek: Int, var countOnlineDayLastWeek: Int)
