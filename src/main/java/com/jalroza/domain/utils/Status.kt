/*
 * Wraps use-case results in Status. toSuccessStatus wraps a value, and toErrorStatus turns a
 * thrown exception into an Error by its kind, so callers get the HTTP code and body or a
 * connection failure without catching anything.
 */
package com.jalroza.domain.utils

import com.jalroza.domain.utils.failures.Failure
import retrofit2.HttpException
import java.io.IOException

/**
 * The state of a use-case call: loading, a value, or an error. Not sealed, so a `when` statement
 * may handle only OnSuccess and OnError.
 */
abstract class Status<out T> {
    /**
     * A singleton typed Status<Nothing>, so one instance fits a Status of any T.
     */
    object OnLoading : Status<Nothing>()

    data class OnSuccess<out T>(val value: T) : Status<T>()

    /**
     * Also typed Nothing, so an error fits a Status of any value type.
     */
    data class OnError(val error: Error) : Status<Nothing>()
}

/**
 * Typed as Status<T> rather than OnSuccess, so callers receive the general type.
 */
fun <T> toSuccessStatus(value: T): Status<T> = Status.OnSuccess(value)

/**
 * A server answer keeps its HTTP code and body (the body becomes the message), a failed connection
 * becomes Failure.NetworkConnection, anything else is the cause with code 0.
 */
fun <T> toErrorStatus(throwable: Throwable): Status<T> = Status.OnError(
    when (throwable) {
        is HttpException -> Error(throwable.code(), throwable.response()?.errorBody()?.string(), throwable)
        is IOException -> Error(0, throwable.message, Failure.NetworkConnection)
        else -> Error(0, throwable.message, throwable)
    }
)
