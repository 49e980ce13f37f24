/*
 * A one-shot wrapper: the flag set by the first read makes every later read of the same instance
 * return null, whoever reads it.
 */
package com.torrodor.carradio.reloaded.util

/**
 * Wraps a value that a LiveData delivers once, such as an error to show: the first
 * getContentIfNotHandled returns it, later calls return null.
 */
open class Event<out T>(private val content: T) {

    private var hasBeenHandled = false

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
}
