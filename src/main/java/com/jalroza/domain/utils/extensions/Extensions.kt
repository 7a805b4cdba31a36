package com.jalroza.domain.utils.extensions

import io.reactivex.Observable

/**
 * Drops an item equal to the one before it.
 */
fun <T> Observable<T>.nonRepeating(): Observable<T> = distinctUntilChanged()

/**
 * Both sign-up fields hold text.
 */
fun allFieldsValid(email: String, password: String): Boolean = email.isNotBlank() && password.isNotBlank()

/**
 * A field is checked when it loses focus with text in it.
 */
fun shouldValidateField(hasFocus: Boolean, text: String): Boolean = !hasFocus && text.isNotEmpty()
