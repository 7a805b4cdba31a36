/*
 * A logging contract whose methods mirror android.util.Log's levels by name, each taking a tag and
 * a message.
 */
package com.jalroza.domain.utils.logger

/**
 * Writes the app's log lines.
 */
interface LoggerInterface {
    fun d(tag: String, message: String)
    fun e(tag: String, message: String)
    fun e(tag: String, message: String, throwable: Throwable)
    fun i(tag: String, message: String)
    fun v(tag: String, message: String)
    fun w(tag: String, message: String)
    fun wtf(tag: String, message: String)
}
