package com.jalroza.domain.utils.logger

/**
 * Empty implementation of the Logger interface.
 */
class EmptyLoggerImplementation : LoggerInterface {

    /**
     * Every call is dropped, so nothing is written whatever the tag or message.
     */
    override fun d(tag: String, message: String) {
        // Nothing to do here.
    }

    override fun e(tag: String, message: String) {
        // Nothing to do here.
    }

    /**
     * The throwable is ignored as well.
     */
    override fun e(tag: String, message: String, throwable: Throwable) {
        // Nothing to do here.
    }

    override fun i(tag: String, message: String) {
        // Nothing to do here.
    }

    override fun v(tag: String, message: String) {
        // Nothing to do here.
    }

    override fun w(tag: String, message: String) {
        // Nothing to do here.
    }

    override fun wtf(tag: String, message: String) {
        // Nothing to do here.
    }
}
