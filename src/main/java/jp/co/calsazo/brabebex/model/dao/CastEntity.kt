/*
 * Defines one time_cast row, which is also mapped to JSON with Gson and passed between Android
 * components as a Parcelable. The uid primary key is a new random UUID unless one is given, and
 * userId defaults to the current HTTP client user when the object is built. Parceling writes the
 * fields in a fixed order that the Parcel constructor reads back in the same order, so the two
 * must change together.
 */
package jp.co.calsazo.brabebex.model.dao

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import app.observable.AppUtils

import com.google.gson.annotations.SerializedName

import java.util.UUID

/**
 * castId, castEndTime and deletedAt are transient fields, which Gson leaves out of JSON by
 * default.
 */
@Entity(tableName = "time_cast")
data class CastEntity(
    @PrimaryKey
    @ColumnInfo(name = "uid")
    val uid : String = UUID.randomUUID().toString(),
    @Transient
    @ColumnInfo(name = "serverId")
    val castId: Long,
    @ColumnInfo(name = "category_id")
    @SerializedName("category_id")
    val categoryId: Int,
    @ColumnInfo(name = "curriculum_id")
    @SerializedName("curriculum_id")
    val appBookId: Int,
    @ColumnInfo(name = "cast_time_start")
    @SerializedName("cast_time_start")
    val castStartTime: String,
    @Transient
    @ColumnInfo(name = "cast_time_end")
    val castEndTime:String? = null,
    @ColumnInfo(name = "duration")
    val duration:Long  = 0,
    @ColumnInfo(name = "user_id")
    val userId:Int = AppUtils.getHttpClientInstance().getUser().userId,
    @ColumnInfo(name = "exclude_ranking")
    @SerializedName("exclude_ranking")
    var excludeRanking: Int = 0,
    @Transient
    @ColumnInfo(name = "partial_delete")
    val deletedAt: Long? = null
): Parcelable {
    /**
     * deletedAt is read after a flag int: 0 means null, and any other value means a long follows.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt().let { deletedAt -> if (deletedAt != 0) parcel.readLong() else null }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeLong(castId)
        parcel.writeInt(categoryId)
        parcel.writeInt(appBookId)
        parcel.writeString(castStartTime)
        parcel.writeString(castEndTime)
        parcel.writeLong(duration)
        parcel.writeInt(userId)
        parcel.writeInt(excludeRanking)
        // For example, a deletedAt of 5000 writes 1 and then 5000, while null writes only 0.
        deletedAt.let { it ->
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the companion named CREATOR to rebuild a CastEntity from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CastEntity> {
        override fun createFromParcel(parcel: Parcel): CastEntity {
            return CastEntity(parcel)
        }

        override fun newArray(size: Int): Array<CastEntity?> {
            return arrayOfNulls(size)
        }
    }


}
