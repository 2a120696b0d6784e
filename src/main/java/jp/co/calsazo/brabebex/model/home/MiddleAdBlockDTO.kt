/*
 * Home block holding at most one ad, which may be null.
 */
package jp.co.calsazo.brabebex.model.home

data class MiddleAdBlockDTO(
    override val blockType: Int,
    var middleAd: HomeAdDTO?
): HomeBlockDTO()
