package com.torrodor.carradio.reloaded.model.media

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * One stream link of a station. stationId is Station.id as text; isActive is "1" for a stream the
 * backend marks as working, and logInfo orders streams of equal status.
 */
@Entity(tableName = "stream")
data class Stream(
    @PrimaryKey
    @SerializedName("id")
    var id: Int,
    @SerializedName("station_id")
    var stationId: String,
    @ColumnInfo(name = "status")
    @SerializedName("status")
    var isActive: String,
    @SerializedName("stream_link")
    var streamLink: String,
    @ColumnInfo(name = "loginfo")
    @SerializedName("loginfo")
    var logInfo: String = ""
)
