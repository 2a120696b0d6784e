/*
 * Holds one ranked book entry; isMyBook is a mutable Int keyed is_my_curriculum.
 */
package jp.co.calsazo.brabebex.model

import json.JsonField

data class BookRankingSchoolDTO(
    val id: Int,
    val title: String?,
    val image: String?,
    val rankings: Int,
    @field:JsonField("is_my_curriculum")
    var isMyBook: Int
)
