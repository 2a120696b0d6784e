/*
 * A home block carrying its type code and a nullable list of school book rankings.
 */
package jp.co.calsazo.brabebex.model.home

import java.util.ArrayList

import jp.co.calsazo.brabebex.model.BookRankingSchoolDTO

data class BookRankingBlockDTO(
    override val blockType: Int,
    var bookList: ArrayList<BookRankingSchoolDTO>?
) : HomeBlockDTO()
