package jp.co.calsazo.brabebex.model

/**
 * Data object representing a juku
 */
data class JukuDTO(

        // List of student ids
        val student_ids: List<String>
)
