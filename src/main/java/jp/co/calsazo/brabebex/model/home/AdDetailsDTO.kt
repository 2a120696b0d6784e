/*
 * Holds one advertisement's details as parsed from JSON by Gson, with every text field nullable.
 * It overrides writeToParcel from DTO so the object can be parcelled. The Parcel constructor reads
 * the id and then seven strings in exactly the order writeToParcel writes them, so adding a field
 * means changing both places.
 */
package jp.co.calsazo.brabebex.model.home

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import jp.co.calsazo.brabebex.model.DTO

data class AdDetailsDTO (

    @SerializedName("id")
    val id : Int,
    @SerializedName("label")
    val adLabel : String?,

    @SerializedName("title")
    val adTitle : String?,
    @SerializedName("image")
    val mainImage : String?,

    @SerializedName("content")
    val mainContent : String?,

    @SerializedName("image2")
    val secondImage : String?,

    @SerializedName("content2")
    val secondContent : String?,

    @SerializedName("link")
    val link : String?
): DTO() {
    /**
     * Parcel.readString returns null for a string written as null, so nullable fields keep their
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(adLabel)
        parcel.writeString(adTitle)
        parcel.writeString(mainImage)
        parcel.writeString(mainContent)
        parcel.writeString(secondImage)
        parcel.writeString(secondContent)
        parcel.writeString(link)
    }

    /**
     * CREATOR rebuilds instances through the Parcel constructor, and newArray returns an all-null
     * array for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<AdDetailsDTO> {
        override fun createFromParcel(parcel: Parcel): AdDetailsDTO {
            return AdDetailsDTO(parcel)
        }

        override fun newArray(size: Int): Array<AdDetailsDTO?> {
            return arrayOfNulls(size)
        }
    }
}
