/*
 * Home block with a nullable, mutable ArrayList of ads.
 */
package jp.co.calsazo.brabebex.model.home

import java.util.ArrayList

data class TopAdBlockDTO(
    override val blockType: Int,
    var adList: ArrayList<HomeAdDTO>?
): HomeBlockDTO()
