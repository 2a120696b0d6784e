/*
 * Bundles a ResultResponse of ForceUpdateDTO with a CategoryListDTO; both are read-only.
 */
package jp.co.calsazo.brabebex.model

import jp.co.calsazo.brabebex.restapi.ResultResponse

data class VersionAndListCategoryDTO(
    val versionRes: ResultResponse<ForceUpdateDTO>,
    val catRes: CategoryListDTO
)
