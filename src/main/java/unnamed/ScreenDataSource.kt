/*
 * Joins Handler and Dispatcher under one type.
 */
package unnamed

interface ScreenDataSource : Handler, Dispatcher
