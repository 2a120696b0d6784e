/*
 * Pairs an original image with its thumbnail, and either may be absent.
 */
package jp.co.calsazo.brabebex.model

data class ImageShareDTO (
    val original: ImageData? = null,
    val thumbnail: ImageData? = null
)
