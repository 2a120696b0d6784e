/*
 * Banner with a type; image and redirectUrl may both be null.
 */
package jp.co.calsazo.brabebex.model.home

import w5.b_2

data class HomeBannerDTO(
    val type: Int,
    val image: String?,
    @b_2("redirect_url")
    val redirectUrl: String?

)
