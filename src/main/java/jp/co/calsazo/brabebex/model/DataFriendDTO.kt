/*
 * Holds online and offline friend lists from JSON and flattens them for display. mergeList returns
 * one list with an online header, the online users, an offline header and the offline users,
 * marking each user's type and online flag in place, so the same objects in userOn and userOff are
 * changed too. Parceling writes each list as a count followed by each entry's own parcel data, and
 * CREATOR rebuilds them in that order.
 */
package jp.co.calsazo.brabebex.model

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

class DataFriendDTO(
    @SerializedName("user_on")
    var userOn: ArrayList<UserFriendAppDTO> = arrayListOf(),

    @SerializedName("user_off")
    var userOff: ArrayList<UserFriendAppDTO> = arrayListOf()
) : DTO() {

    fun mergeList(): List<UserFriendAppDTO> {
        val list = arrayListOf<UserFriendAppDTO>()

        // Headers are added even when their list is empty, so the result always has at least two
        // entries.
        UserFriendAppDTO().apply {
            this.isHeader = true
            this.header = "オンライン"
            this.type = DataFriendDTO.ON
        }.also {
            list.add(it)
        }

        if (userOn.size > 0) {
            userOn.forEach {
                it.type = DataFriendDTO.ON
                it.isOnline = true
                list.add(it)
            }
        }

        UserFriendAppDTO().apply {
            this.isHeader = true
            this.header = "オフライン"
            this.type = DataFriendDTO.OFF
        }.also {
            list.add(it)
        }

        if (userOff.size > 0) {
            userOff.forEach {
                it.type = DataFriendDTO.OFF
                it.isOnline = false
                list.add(it)
            }
        }

        return list
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.userOn.size)
        this.userOn.forEach {
            it.writeToParcel(out, flags)
        }

        out.writeInt(this.userOff.size)
        this.userOff.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object {
        const val ON = 1
        const val OFF = 2
        const val HID = 3

        @JvmField
        val CREATOR = object : Parcelable.Creator<DataFriendDTO> {

            override fun createFromParcel(parcel: Parcel): DataFriendDTO {
                val userOn = arrayListOf<UserFriendAppDTO>()
                // Each count tells how many entries the nested creator reads before the next
                // count; the offline count sits right after the last online entry.
                var size = parcel.readInt()
                for (i in 0 until size) {
                    userOn.add(UserFriendAppDTO.CREATOR.createFromParcel(parcel))
                }

                val userOff = arrayListOf<UserFriendAppDTO>()
                size = parcel.readInt()
                for (i in 0 until size) {
                    userOff.add(UserFriendAppDTO.CREATOR.createFromParcel(parcel))
                }

                return DataFriendDTO(
                    userOn = userOn,
                    userOff = userOff
                )
            }

            override fun newArray(size: Int): Array<DataFriendDTO?> = arrayOfNulls(size)
        }
    }
}
