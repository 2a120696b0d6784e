/*
 * Holds a version, a minimum version, a force flag, a URL and an is_public flag for Android.
 */
package jp.co.calsazo.brabebex.model

data class AndroidInfoDTO(
    val version: String,
    val version_minimum: String,
    val force: Boolean,
    val url: String,
    val is_public: Boolean
)
