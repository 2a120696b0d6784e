/*
 * Pairs an Int school type with that type's list of ranked books.
 */
package jp.co.calsazo.brabebex.model

data class BookRankingSchoolOverviewDTO(
    val schoolType: Int,
    val bookRanking: List<BookRankingSchoolDTO>
)
