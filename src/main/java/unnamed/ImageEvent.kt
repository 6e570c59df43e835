/*
 * An image event that EventEncoder encodes.
 */
package unnamed

interface ImageEvent
