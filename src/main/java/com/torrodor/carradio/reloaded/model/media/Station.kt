package com.torrodor.carradio.reloaded.model.media

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A radio station: a Room row of the station table and the backend's JSON object. countryId is
 * Country.id as text, and workingStream is the stream link the player uses.
 */
@Entity(tableName = "station")
data class Station(
    @PrimaryKey
    @ColumnInfo(name = "stationId")
    @SerializedName("id")
    var id: Int,
    @ColumnInfo(name = "stationName")
    @SerializedName("station_name")
    var name: String,
    @SerializedName("description")
    var artist: String,
    @ColumnInfo(name = "stationCountryCode")
    @SerializedName("country_id")
    var countryId: String,
    @SerializedName("frequency")
    var freq: String,
    @SerializedName("genre")
    var title: String,
    @SerializedName("logo")
    var stationLogo: String,
    @ColumnInfo(name = "streamWorking")
    @SerializedName("working_stream")
    var workingStream: String,
    @SerializedName("is_removed")
    var isRemoved: Boolean = false
)
