/*
 * Declares an interface and a class implementing it, neither with members.
 */
package unnamed

interface AppConfigRepository

class AppConfigRepositoryImpl : AppConfigRepository
