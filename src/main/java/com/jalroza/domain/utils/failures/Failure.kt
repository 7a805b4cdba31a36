package com.jalroza.domain.utils.failures

import java.util.ArrayList

/** Top level class for handling failures in use cases. Each feature can extend this class to provide its failures.*/
sealed class Failure : Throwable() {
    /* * * * * * * * * * * * * * * * * * * * * * * *
     * * * * * Cause failure
     *
     * This is the main cause failure that we can treat simple cause failures as well as combine causes in one fail.
     * * * * * * * * * * * * * * * * * * * * * * * * */
    data class MultiFailure(val children: ArrayList<ChildFailure>? = null) : Failure() {
        /**
         * ChildFailure subclasses are the only failures that can be grouped in
         * MultiFailure.children.
         */
        abstract class ChildFailure : Failure()
    }

    /* * * * * * * * * * * * * * * * * * * * * * * *
     * * * * * Specific failures
     *
     * If we have failures that we need to use commonly in all features we can put it here.
     * * * * * * * * * * * * * * * * * * * * * * * * */
    object ServerError : Failure()

    object NetworkConnection : Failure()

    /**
     * Features extend this to add failures of their own to this sealed hierarchy.
     */
    abstract class FeatureFailure : Failure()
}
