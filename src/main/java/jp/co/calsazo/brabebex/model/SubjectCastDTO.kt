/*
 * Holds one subject's category, color, time and edit/learn flags as mutable, Java-serializable
 * properties.
 */
package jp.co.calsazo.brabebex.model

import java.io.Serializable

data class SubjectCastDTO(
    var category_id: Int,
    var category_name: String,
    var color: String? = null,
    var time: Int,
    var isEditTime: Boolean,
    var isLearn: Boolean
) : Serializable
