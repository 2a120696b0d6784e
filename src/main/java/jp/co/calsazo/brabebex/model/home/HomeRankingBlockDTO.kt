/*
 * A HomeBlockDTO whose three ranking lists are nullable vars; userRanking needs an ArrayList, the
 * other two any List.
 */
package jp.co.calsazo.brabebex.model.home

import java.util.ArrayList

import jp.co.calsazo.brabebex.model.BookRankingSchoolDTO
import jp.co.calsazo.brabebex.model.RankingDTO

data class HomeRankingBlockDTO(
    override val blockType: Int,
    var userRanking: ArrayList<RankingDTO>?,
    var appRanking: List<BookRankingSchoolDTO>?,
    var bookRanking: List<BookRankingSchoolDTO>?
): HomeBlockDTO()
