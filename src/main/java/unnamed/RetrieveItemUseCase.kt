/*
 * RetrieveItemUseCase declares no members, so it carries no behaviour.
 */
package unnamed

interface RetrieveItemUseCase
