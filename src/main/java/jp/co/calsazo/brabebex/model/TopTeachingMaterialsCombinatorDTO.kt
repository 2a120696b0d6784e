/*
 * Holds three nullable API results together so they can be handled as one value.
 */
package jp.co.calsazo.brabebex.model

import jp.co.calsazo.brabebex.restapi.ResultResponse

data class TopTeachingMaterialsCombinatorDTO(
    val res0: ResultResponse<List<FenvinexDTO>>?,
    val res1: ResultResponse<List<BookRankingSchoolDTO>>?,
    val res2: ResultResponse<BookRankingReportDTO>?
)
