/*
 * Holds a nullable keyword and thirteen integer fields that default to 0, and makes them passable
 * as an Android Parcelable. writeToParcel flattens them in constructor order, and CREATOR rebuilds
 * the object by reading the same sequence back into the positional constructor. The field list,
 * the write order and the read order must therefore stay identical: adding, removing or reordering
 * one without the others shifts every later value.
 */
package jp.co.calsazo.brabebex.model

import android.os.Parcel
import android.os.Parcelable

class SearchQueryDTO(
    var keyword: String? = null,
    var offset: Int = 0,
    var scholastic: Int = 0,
    var school: Int = 0,
    var club: Int = 0,
    var prefecture: Int = 0,
    var following: Int = 0,
    var follower: Int = 0,
    var min_follower: Int = 0,
    var certified: Int = 0,
    var is_casting: Int = 0,
    var min_user_in_room: Int = 0,
    var followed_creator: Int = 0,
    var search_all: Int = 0
) : DTO() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeString accepts null, so a missing keyword round-trips as null through readString.
        out.writeString(keyword)
        out.writeInt(offset)
        out.writeInt(scholastic)
        out.writeInt(school)
        out.writeInt(club)
        out.writeInt(prefecture)
        out.writeInt(following)
        out.writeInt(follower)
        out.writeInt(min_follower)
        out.writeInt(certified)
        out.writeInt(is_casting)
        out.writeInt(min_user_in_room)
        out.writeInt(followed_creator)
        out.writeInt(search_all)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SearchQueryDTO> = object : Parcelable.Creator<SearchQueryDTO> {
            override fun createFromParcel(parcel: Parcel): SearchQueryDTO {
                // Arguments are evaluated strictly left to right, so the string is read first and
                // then the thirteen ints in the exact order written above.
                return SearchQueryDTO(parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt())
            }

            override fun newArray(size: Int): Array<SearchQueryDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
