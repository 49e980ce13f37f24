/*
 * Unchecked exception that carries only a message and no cause.
 */
package com.torrodor.carradio.reloaded.util.extensions

class ApiException(message: String) : RuntimeException(message)
