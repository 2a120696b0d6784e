/*
 * Holds one ad entry; url is tagged b_2 "link" and type is tagged "type_advertising".
 */
package jp.co.calsazo.brabebex.model.home

import w5.b_2

data class HomeAdDTO(
    @b_2("id")
    val id: Int,
    @b_2("type_advertising")
    val type: Int,
    @b_2("label")
    val label: String,
    @b_2("title")
    val title: String,
    @b_2("image")
    val image: String,
    @b_2("link")
    val url: String
)
