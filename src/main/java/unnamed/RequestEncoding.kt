/*
 * How a request's parameters are sent.
 */
package unnamed

interface RequestEncoding
