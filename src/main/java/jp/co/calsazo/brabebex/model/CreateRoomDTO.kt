/*
 * Describes a room by id, type, name, schedule (a date or a weekday list) and update and area
 * types, with JSON keys mapped through Gson annotations, and moves it through a Parcel.
 * writeToParcel and CREATOR must stay in lockstep: each nullable int and the weekday list is
 * prefixed by a 0/1 presence flag, strings rely on Parcel's own null handling, and fields are read
 * in exactly the order they were written. Equality and hashing cover all eight fields.
 */
package jp.co.calsazo.brabebex.model

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class CreateRoomDTO(
    @SerializedName("room_id")
    val roomId: Int = 0,

    @SerializedName("type")
    val type: Int? = null,

    @SerializedName("name")
    val roomName: String? = null,

    @SerializedName("schedule_type")
    var scheduleType: Int? = null,

    @SerializedName("date")
    var date: String? = null,

    @SerializedName("weekdays")
    var weekdays: List<Int>? = null,

    @SerializedName("update_type")
    val updateType: Int? = null,

    @SerializedName("area_type")
    val areaType: Int? = null
) : DTO() {

    // Each nullable value is preceded by a 0/1 presence flag
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.roomId)
        // With type = 5 this writes 1 then 5; with null it writes a single 0 and nothing else.
        if (this.type == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(this.type)
        }

        // Parcel.writeString accepts null and readString returns it, so roomName needs no presence
        // flag.
        out.writeString(this.roomName)
        if (this.scheduleType == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(this.scheduleType!!)
        }

        out.writeString(this.date)
        // The list is written as flag, count, then each element, so [1, 3] becomes 1, 2, 1, 3.
        if (this.weekdays == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(this.weekdays!!.size)
            for (week in this.weekdays!!) {
                out.writeInt(week.toInt())
            }
        }

        if (this.updateType == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(this.updateType!!)
        }

        if (this.areaType == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(this.areaType!!)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        other as? CreateRoomDTO ?: return false

        if (roomId != other.roomId) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (roomName != other.roomName) {
            return false
        }
        if (scheduleType != other.scheduleType) {
            return false
        }
        if (date != other.date) {
            return false
        }
        if (weekdays != other.weekdays) {
            return false
        }
        if (updateType != other.updateType) {
            return false
        }
        if (areaType != other.areaType) {
            return false
        }

        return true
    }

    /**
     * Null fields contribute 0, so a null type and a type of 0 hash alike; equals still tells them
     * apart.
     */
    override fun hashCode(): Int {
        var result = roomId
        result = 31 * result + (type ?: 0)
        result = 31 * result + (roomName?.hashCode() ?: 0)
        result = 31 * result + (scheduleType ?: 0)
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (weekdays?.hashCode() ?: 0)
        result = 31 * result + (updateType ?: 0)
        result = 31 * result + (areaType ?: 0)
        return result
    }

    override fun toString(): String {
        return "CreateRoomDTO(roomId=$roomId, type=$type, roomName=$roomName, scheduleType=$scheduleType, date=$date, weekdays=$weekdays, updateType=$updateType, areaType=$areaType)"
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<CreateRoomDTO> {

            // Kotlin evaluates named arguments in the order written, which is what keeps these
            // reads aligned with writeToParcel; reordering the arguments would shift every later
            // read.
            override fun createFromParcel(parcel: Parcel): CreateRoomDTO =
                CreateRoomDTO(
                    roomId = parcel.readInt(),
                    type = when {
                        // The first readInt consumes the presence flag; only when it is non-zero
                        // does the else branch read the value itself.
                        parcel.readInt() == 0 -> null
                        else -> parcel.readInt()
                    },
                    roomName = parcel.readString(),
                    scheduleType = when {
                        parcel.readInt() == 0 -> null
                        else -> parcel.readInt()
                    },
                    date = parcel.readString(),
                    weekdays = when {
                        parcel.readInt() == 0 -> null
                        else -> {
                            val result = arrayListOf<Int>()
                            // The count is read after the flag, matching the writer; a count of 0
                            // yields an empty list rather than null.
                            val size = parcel.readInt()
                            for (i in 0 until size) {
                                result.add(parcel.readInt())
                            }
                            result
                        }
                    },
                    updateType = when {
                        parcel.readInt() == 0 -> null
                        else -> parcel.readInt()
                    },
                    areaType = when {
                        parcel.readInt() == 0 -> null
                        else -> parcel.readInt()
                    }
                )

            override fun newArray(size: Int): Array<CreateRoomDTO?> = arrayOfNulls(size)
        }
    }
}
