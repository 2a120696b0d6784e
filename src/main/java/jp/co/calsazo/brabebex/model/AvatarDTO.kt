package jp.co.calsazo.brabebex.model

import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so it can be built with no arguments. Only selected can change.
 */
@Parcelize
data class AvatarDTO(
    val icon_id: Int? = null,
    val icon_url: String? = null,
    val icon_res: Int? = null,
    var selected: Boolean = false
) : DTO()
