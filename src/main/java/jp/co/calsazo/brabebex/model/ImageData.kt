/*
 * Wraps a single optional image URL, which is null by default.
 */
package jp.co.calsazo.brabebex.model

class ImageData(val url: String? = null) {
    
   
}
