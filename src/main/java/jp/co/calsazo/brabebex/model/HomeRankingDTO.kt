/*
 * Groups a user ranking with two book-ranking lists, and any part may be null.
 */
package jp.co.calsazo.brabebex.model

data class HomeRankingDTO(
    val userRanking: UserRankingDTO?,
    val appRanking: List<BookRankingSchoolDTO>?,
    val bookRanking: List<BookRankingSchoolDTO>?
)
