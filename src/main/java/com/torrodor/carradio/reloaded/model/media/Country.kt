/*
 * Country record that Gson fills from JSON, Room stores as a table, and Android passes between
 * components as a Parcelable; the countryName property is stored in a column named name, so
 * queries must use that column name.
 */
package com.torrodor.carradio.reloaded.model.media

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
data class Country(
    @PrimaryKey
    @SerializedName("id")
    var id: Int,
    @ColumnInfo(name = "name")
    @SerializedName("country_name")
    var countryName: String,
    @SerializedName("image")
    var image: String?,
    @SerializedName("iso_code")
    var isoCode: String,
    @SerializedName("country_code")
    var countryCode: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in constructor order, and createFromParcel must read them back in the same
     * order and types, or every later value shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(countryName)
        parcel.writeString(image)
        parcel.writeString(isoCode)
        parcel.writeString(countryCode)
    }

    companion object CREATOR : Parcelable.Creator<Country> {
        /**
         * The non-null assertions make reading throw if the parcel holds null for name, ISO code
         * or country code; only image may come back null.
         */
        override fun createFromParcel(parcel: Parcel): Country {
            return Country(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Country?> {
            return arrayOfNulls(size)
        }
    }

}
