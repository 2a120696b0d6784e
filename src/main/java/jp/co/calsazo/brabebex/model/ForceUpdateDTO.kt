/*
 * Wraps a single AndroidInfoDTO value and bases equality, hashing and its string form solely on
 * it; unlike the sibling classes it has no Parcel support.
 */
package jp.co.calsazo.brabebex.model

data class ForceUpdateDTO(
    val android: AndroidInfoDTO
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        other as? ForceUpdateDTO ?: return false

        if (android != other.android) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = android.hashCode()
        return result
    }

    override fun toString(): String {
        return "ForceUpdateDTO(android=$android)"
    }
}
