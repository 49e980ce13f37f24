/*
 * Pairs a Status with optional data; the factories set a message only for ERROR, so SUCCESS and
 * LOADING always carry a null message.
 */
package com.torrodor.carradio.reloaded.util

/**
 * A value together with the state of the work that produces it.
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {

    companion object {
        fun <T> success(data: T?) = Resource(Status.SUCCESS, data, null)

        fun <T> error(message: String, data: T?) = Resource(Status.ERROR, data, message)

        fun <T> loading(data: T?) = Resource(Status.LOADING, data, null)
    }
}

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
