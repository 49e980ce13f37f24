/*
 * Favourite station entry stored in the favourite table and passed between components as a
 * Parcelable.
 */
package com.torrodor.carradio.reloaded.model.media

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The countryId property is stored in the favouritePlaylistType column and position in the order
 * column, so each pair of those two values identifies one row.
 */
@Entity(tableName = "favourite", primaryKeys = ["favouritePlaylistType", "order"])
data class Favourite(
    @ColumnInfo(name = "favouritePlaylistType")
    var countryId: String,
    var stationId: Int,
    var stationName: String,
    @ColumnInfo(name = "order")
    var position: Int = -1
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes string, int, string, int; createFromParcel reads the same sequence, so both must
     * change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryId)
        parcel.writeInt(stationId)
        parcel.writeString(stationName)
        parcel.writeInt(position)
    }

    companion object CREATOR : Parcelable.Creator<Favourite> {
        override fun createFromParcel(parcel: Parcel): Favourite {
            // Throws if either string read back from the parcel is null.
            return Favourite(parcel.readString()!!, parcel.readInt(), parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<Favourite?> {
            return arrayOfNulls(size)
        }
    }

}
