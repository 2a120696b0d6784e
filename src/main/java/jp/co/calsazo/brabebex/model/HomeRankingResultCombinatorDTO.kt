/*
 * Bundles a user-ranking ResultResponse with two book-ranking list responses, each nullable, so
 * the three travel as one value.
 */
package jp.co.calsazo.brabebex.model

import jp.co.calsazo.brabebex.restapi.ResultResponse

data class HomeRankingResultCombinatorDTO(
    val res0: ResultResponse<UserRankingDTO>?,
    val res1: ResultResponse<List<BookRankingSchoolDTO>>?,
    val res2: ResultResponse<List<BookRankingSchoolDTO>>?
)
