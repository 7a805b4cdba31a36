/*
 * Declares two empty interfaces, Handler and Dispatcher, with no members.
 */
package unnamed

interface Handler

interface Dispatcher
