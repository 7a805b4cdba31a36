/*
 * Declares a dining repository type and an implementation, both without members.
 */
package unnamed

interface DiningRepository

class DiningRepositoryImpl : DiningRepository
