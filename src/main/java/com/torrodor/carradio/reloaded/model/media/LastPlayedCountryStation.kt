/*
 * Room row holding one station id for each country id, also passed between components as a
 * Parcelable.
 */
package com.torrodor.carradio.reloaded.model.media

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The primary key column is named id even though the property is countryId, so queries must use
 * the column name.
 */
@Entity
data class LastPlayedCountryStation(
        @PrimaryKey
        @ColumnInfo(name = "id")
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
            // Reads in writeToParcel's order; a null country id makes the non-null assertion
            // throw.
            return LastPlayedCountryStation(parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<LastPlayedCountryStation?> {
            return arrayOfNulls(size)
        }
    }

}
