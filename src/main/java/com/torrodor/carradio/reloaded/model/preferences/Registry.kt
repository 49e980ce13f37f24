package com.torrodor.carradio.reloaded.model.preferences

import androidx.room.Entity
import androidx.room.PrimaryKey

// this is a data class
@Entity(tableName = "registry")
data class Registry(
    @PrimaryKey
    var preferenceKey: String,
    var preferenceValue: String,
)
