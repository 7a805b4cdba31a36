/*
 * The contract the app reads its configuration through. ConfigHelper implements it by keeping the
 * environment and port in one stored URL. currentEnv and serverPort can both be read and written,
 * and writing one keeps the other's value. The Firebase id is set and read back in pairs, and the
 * meal hours are fixed values.
 */
package com.jalroza.domain.utils.config

/**
 * The app's configuration: where the backend runs, push and Places keys, deep links and meal hours.
 */
interface ConfigHelperInterface {

    /**
     * A machine the backend runs on. Its base URL is http://host:port/ with the port of the setting.
     */
    enum class Environment(val host: String) {
        /** This machine: the tests and the start command run the stand-in server here. */
        LOCAL("127.0.0.1"),
        /** This machine by its name. */
        LOCALHOST("localhost")
    }

    /**
     * The setting, stored through PreferencesInterface.currentEnvironment. LOCAL when none is stored.
     */
    var currentEnv: Environment

    /**
     * Setting the port keeps the current environment; together with currentEnv it forms the base
     * URL.
     */
    var serverPort: Int

    /**
     * Base URL of the backend in the current environment, read when the network module is built.
     */
    fun getBaseUrl(): String

    /**
     * The base URL an environment would have with the current port, without switching to it.
     */
    fun getDescription(environment: Environment): String

    /**
     * Stored only in memory by ConfigHelper, so getFirebaseInstanceId returns null until this has
     * been called in the same process.
     */
    fun setFirebaseInstanceId(id: String)

    fun getFirebaseInstanceId(): String?

    fun getPlacesApiKey(): String?

    /**
     * Deep link of the basket screen in the app's navigation graph.
     */
    fun getViewBasketUri(): String?

    val breakfastStartHour: Int
    /**
     * End hours differ between weekday and weekend, while lunchEndTime has one value for both.
     */
    val breakfastEndTimeWeekday: Int
    val breakfastEndTimeWeekend: Int
    val lunchStartHourWeekday: Int
    val lunchStartHourWeekend: Int
    val lunchEndTime: Int
}
