/*
 * Turns a room record, with its schedule, join link, background image and member list, into a
 * Parcel and back so it can be passed between Android components. writeToParcel emits the fields
 * in a fixed order, and the nested Creator reads them back in exactly that order, so the two
 * methods must change together. Nullable numbers and the weekday list carry a leading 0 or 1
 * presence flag, while strings rely on the Parcel's own null handling.
 */
package jp.co.calsazo.brabebex.model

import android.os.Parcel
import android.os.Parcelable
import w5.b_2

data class RoomDTO(
    @b_2("id")
    val id: Int,
    @b_2("name")
    val name: String? = null,
    @b_2("is_desired_school")
    val isDesiredSchool: Int,
    @b_2("schedule_type")
    var scheduleType: Int,
    @b_2("schedule_date")
    var scheduleDate: String? = null,
    @b_2("schedule_weekdays")
    var scheduleWeekdays: List<Int>? = null,

    @b_2("link_join_room")
    val linkJoinRoom: String? = null,

    @b_2("deleted_by")
    val deletedBy: Int? = null,

    @b_2("is_my_room")
    val isMyRoom: Int? = null,

    @b_2("background_url")
    val backgroundUrl: String? = null,

    @b_2("users")
    val users: ArrayList<UserDTO> = ArrayList(),
    @b_2("flag_check_already_create_clacal_task")
    val isAlreadyCreateClaCalTask: Int = 1
) : DTO(),
    Parcelable {

    /**
     * Order here is the wire format: adding, removing or reordering a write without the same
     * change in Creator shifts every later read onto the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(isDesiredSchool)
        parcel.writeInt(scheduleType)
        parcel.writeString(scheduleDate)
        // A 0 marks a null list; otherwise 1, the size, then each value, so [1, 3] becomes the
        // ints 1, 2, 1, 3 and an empty list becomes 1, 0.
        if (scheduleWeekdays == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(scheduleWeekdays!!.size)
            for (item in scheduleWeekdays!!) {
                parcel.writeInt(item)
            }
        }
        parcel.writeString(linkJoinRoom)
        // Null is a single 0; a value of 5 is written as 1 then 5.
        if (deletedBy == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(deletedBy)
        }
        if (isMyRoom == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(isMyRoom)
        }
        parcel.writeString(backgroundUrl)
        // The count comes first so the reader knows how many UserDTO records follow, each member
        // appending its own fields inline.
        parcel.writeInt(users.size)
        for (item in users) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(isAlreadyCreateClaCalTask)
    }

    class Creator : Parcelable.Creator<RoomDTO> {
        override fun createFromParcel(parcel: Parcel): RoomDTO {
            val id = parcel.readInt()
            val name = parcel.readString()
            val isDesiredSchool = parcel.readInt()
            val scheduleType = parcel.readInt()
            val scheduleDate = parcel.readString()
            var scheduleWeekdays: ArrayList<Int>? = null
            // Only when this presence flag is nonzero do a size and that many ints follow.
            if (parcel.readInt() == 0) scheduleWeekdays = null
            else {
                val weekDayCount = parcel.readInt()
                scheduleWeekdays = ArrayList(weekDayCount)

                for (i in 0 until weekDayCount) {
                    scheduleWeekdays.add(parcel.readInt())
                }
            }
            val linkJoinRoom = parcel.readString()
            var deletedBy: Int? = null
            if (parcel.readInt() == 0) deletedBy = null
            else deletedBy = parcel.readInt()

            var isMyRoom: Int? = null
            if (parcel.readInt() == 0) isMyRoom = null
            else
                isMyRoom = parcel.readInt()

            val background_url = parcel.readString()
            val countUser = parcel.readInt()
            var useArray = ArrayList<UserDTO>(countUser)
            for (i in 0 until countUser) {
                // UserDTO.CREATOR reads from the current stream position, so it must consume
                // exactly what UserDTO's writeToParcel wrote or the final int is misread.
                useArray.add(UserDTO.CREATOR.createFromParcel(parcel))
            }
            val isAlreadyCreateClaCalTask = parcel.readInt()

            return RoomDTO(
                id,
                name,
                isDesiredSchool,
                scheduleType,
                scheduleDate,
                scheduleWeekdays,
                linkJoinRoom,
                deletedBy,
                isMyRoom,
                background_url,
                useArray,
                isAlreadyCreateClaCalTask
            )
        }

        override fun newArray(size: Int): Array<RoomDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomDTO> = Creator()
    }
}
