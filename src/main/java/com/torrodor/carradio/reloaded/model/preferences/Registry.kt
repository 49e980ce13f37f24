package com.torrodor.carradio.reloaded.model.preferences

// this is a data class
data class Registry(
    var preferenceKey: String,
    var preferenceValue: String,
)
