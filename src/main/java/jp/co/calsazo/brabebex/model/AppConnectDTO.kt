/*
 * Parcelable app-connection entry whose user_key and url_schema_android JSON keys map onto renamed
 * properties.
 */
package jp.co.calsazo.brabebex.model

import json.JsonField
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppConnectDTO(
    @field:JsonField("user_key") val userKey: String?, val title: String?, val image: String?,
    @field:JsonField("url_schema_android") val urlScheme: String?
) : DTO()
