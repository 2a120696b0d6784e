/*
 * Home block wrapping a single report, which may be null.
 */
package jp.co.calsazo.brabebex.model.home

data class ReportBlockDTO(
    override val blockType: Int,
    var report: HomeReportDTO?
): HomeBlockDTO()
