/*
 * An error value that use cases pass around. toThrowable keeps the message and cause but drops the
 * code.
 */
package com.jalroza.domain.utils

/**
 * An error a use case reports: an HTTP code (0 when there is none), the message (for server errors
 * the response body) and the cause.
 */
data class Error(val code: Int, val message: String?, val cause: Throwable?)

fun Error.toThrowable(): Throwable = Throwable(message, cause)
