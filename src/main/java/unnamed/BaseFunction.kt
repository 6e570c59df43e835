/*
 * Common supertype of the locker library's callback function types; R is the result type.
 */
package unnamed

interface BaseFunction<R>
