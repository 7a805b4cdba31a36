/*
 * Returns an Error's child failures when its cause is a MultiFailure, otherwise null.
 */
@file:JvmName("FailureKt")

package com.jalroza.domain.utils.failures

import com.jalroza.domain.utils.Error
import java.util.ArrayList

fun Error.toErrorCauseList(): ArrayList<Failure.MultiFailure.ChildFailure>? {
    return (cause as? Failure.MultiFailure)?.children
}
