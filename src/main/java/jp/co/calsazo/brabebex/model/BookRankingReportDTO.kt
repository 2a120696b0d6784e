/*
 * Groups book ranking entries by three school levels under the keys middle_school, high_school and
 * primary_school, and any of the lists may be null.
 */
package jp.co.calsazo.brabebex.model

import json.JsonField

data class BookRankingReportDTO(
    @field:JsonField("middle_school")
    val middleSchool: List<BookRankingSchoolDTO>? = null,

    @field:JsonField("high_school")
    val highSchool: List<BookRankingSchoolDTO>? = null,

    @field:JsonField("primary_school")
    val primarySchool: List<BookRankingSchoolDTO>? = null
)
