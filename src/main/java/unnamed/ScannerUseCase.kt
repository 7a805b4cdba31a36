/*
 * An empty interface, and an implementation of it with no members.
 */
package unnamed

interface ScannerUseCase

class ScannerUseCaseImpl : ScannerUseCase
