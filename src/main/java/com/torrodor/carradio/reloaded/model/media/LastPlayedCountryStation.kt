package com.torrodor.carradio.reloaded.model.media

import android.os.Parcel
import android.os.Parcelable

/**
 * Same parcel layout as GlobalPlaylistEntity: a String countryId then an Int stationId.
 */
data class LastPlayedCountryStation(
        var countryId: String,
        val stationId: Int,
    ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryId)
        parcel.writeInt(stationId)
    }

    companion object CREATOR : Parcelable.Creator<LastPlayedCountryStation> {
        override fun createFromParcel(parcel: Parcel): LastPlayedCountryStation {
            // Read order mirrors writeToParcel; reordering either method breaks the restored
            // object.
            return LastPlayedCountryStation(parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<LastPlayedCountryStation?> {
            return arrayOfNulls(size)
        }
    }

}
