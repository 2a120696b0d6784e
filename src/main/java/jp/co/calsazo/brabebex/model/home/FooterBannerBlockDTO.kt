/*
 * A home block carrying its type code and a nullable banner list.
 */
package jp.co.calsazo.brabebex.model.home

import java.util.ArrayList

data class FooterBannerBlockDTO(
    override val blockType: Int,
    var banners: ArrayList<HomeBannerDTO>?
) : HomeBlockDTO()
