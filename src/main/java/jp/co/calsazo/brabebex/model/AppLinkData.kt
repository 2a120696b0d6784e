/*
 * Mutable pass code and name pair, both defaulting to empty strings.
 */
package jp.co.calsazo.brabebex.model

data class AppLinkData(var passCode: String = "", var name: String = "")
