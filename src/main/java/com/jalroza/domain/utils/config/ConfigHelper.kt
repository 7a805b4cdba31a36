/*
 * Builds the configuration on one stored base-URL string. Reading the environment or the port
 * parses that URL, and setting either one rewrites the whole URL with the other part kept. The
 * Firebase instance id lives only in memory, and the remaining values are fixed here.
 */
package com.jalroza.domain.utils.config

import com.jalroza.domain.utils.config.ConfigHelperInterface.Environment
import com.jalroza.domain.utils.preferences.PreferencesInterface
import java.net.URI

/**
 * Keeps the current environment as its base URL in the preferences, so a chosen host and port
 * outlive the process. No Places key is configured here.
 */
class ConfigHelper(private val preferences: PreferencesInterface) : ConfigHelperInterface {

    /**
     * Held in memory only, so it is null again after a restart until set.
     */
    private var firebaseInstanceId: String? = null

    /**
     * Parsed again on every read; a stored text that is not a valid URI makes the URI constructor
     * throw.
     */
    private val stored: URI?
        get() = preferences.currentEnvironment?.let(::URI)

    /**
     * Returns the environment whose host equals the stored host. A stored URL on localhost gives
     * LOCALHOST; an unset or unknown host gives LOCAL.
     */
    override var currentEnv: Environment
        get() = Environment.values().firstOrNull { it.host == stored?.host } ?: Environment.LOCAL
        set(value) {
            // Writes the URL with the current port, so switching environment keeps the port.
            preferences.currentEnvironment = value.baseUrl(serverPort)
        }

    /**
     * A URL written by this class always carries a port, so DEFAULT_PORT applies when nothing is
     * stored.
     */
    override var serverPort: Int
        get() = stored?.port ?: DEFAULT_PORT
        set(value) {
            // Reads currentEnv before writing, so changing the port keeps the environment.
            preferences.currentEnvironment = currentEnv.baseUrl(value)
        }

    /**
     * Rebuilt from the stored string on every call.
     */
    override fun getBaseUrl() = currentEnv.baseUrl(serverPort)

    override fun getDescription(environment: Environment) = environment.baseUrl(serverPort)

    override fun setFirebaseInstanceId(id: String) {
        firebaseInstanceId = id
    }

    override fun getFirebaseInstanceId() = firebaseInstanceId

    override fun getPlacesApiKey(): String? = null

    override fun getViewBasketUri() = "ordering://basket"

    /**
     * Meal hours as hours of the day: breakfast runs from 6 to 10 on weekdays and to 11 on
     * weekends, and lunch from 11 or 12 to 15.
     */
    override val breakfastStartHour = 6
    override val breakfastEndTimeWeekday = 10
    override val breakfastEndTimeWeekend = 11
    override val lunchStartHourWeekday = 11
    override val lunchStartHourWeekend = 12
    override val lunchEndTime = 15

    /**
     * Joins host and port into an http URL ending in a slash.
     */
    private fun Environment.baseUrl(port: Int) = "http://$host:$port/"
}

private const val DEFAULT_PORT = 8080
