/*
 * Holds a host's name, icon URL and two int fields, and moves them through a Parcel in the order
 * string, int, string, int.
 */
package jp.co.calsazo.brabebex.model

import android.os.Parcel
import android.os.Parcelable
import w5.b_2

class HostInfo(
    @b_2("name") val name: String? = null,
    @b_2("certified_user") val certifiedUser: Int = 0,
    @b_2("icon_url") val iconUrl: String? = null,
    @b_2("is_joined") val isJoined: Int = 0,
    
    ) : DTO() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HostInfo> = object : Parcelable.Creator<HostInfo> {
            // name and iconUrl are read without a non-null assertion, so a null written by
            // writeString comes back as null.
            override fun createFromParcel(source: Parcel) = HostInfo(
                source.readString(),
                source.readInt()!!,
                source.readString(),
                source.readInt()!!
            )

            override fun newArray(size: Int): Array<HostInfo?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeInt(certifiedUser)
        out.writeString(iconUrl)
        out.writeInt(isJoined)
    }
}
