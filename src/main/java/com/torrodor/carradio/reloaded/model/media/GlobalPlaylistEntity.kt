/*
 * Room row linking a station to a country's playlist, also passed between components as a
 * Parcelable.
 */
package com.torrodor.carradio.reloaded.model.media

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity

/**
 * The composite key lets a station appear under many countries, but only once per country.
 */
@Entity(primaryKeys = ["countryId", "stationId"])
data class GlobalPlaylistEntity(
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

    companion object CREATOR : Parcelable.Creator<GlobalPlaylistEntity> {
        override fun createFromParcel(parcel: Parcel): GlobalPlaylistEntity {
            // Reads the country id, then the station id, as writeToParcel wrote them, and throws
            // on a null country id.
            return GlobalPlaylistEntity(parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<GlobalPlaylistEntity?> {
            return arrayOfNulls(size)
        }
    }
}
