/*
 * Room row recording one position for each playlist country id, also passed between components as
 * a Parcelable.
 */
package com.torrodor.carradio.reloaded.model.media

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The key column is named playlistCountryId, so each country id holds at most one row; position
 * defaults to -1 when no value is given.
 */
@Entity
data class LastFavouritePosition(
    @PrimaryKey
    @ColumnInfo(name = "playlistCountryId")
    var countryId: String,
    var position: Int = -1
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryId)
        parcel.writeInt(position)
    }

    companion object CREATOR : Parcelable.Creator<LastFavouritePosition> {
        override fun createFromParcel(parcel: Parcel): LastFavouritePosition {
            // Reads the country id, then the position, mirroring writeToParcel; a null country id
            // makes the assertion throw.
            return LastFavouritePosition(parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<LastFavouritePosition?> {
            return arrayOfNulls(size)
        }
    }

}
