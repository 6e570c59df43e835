/*
 * An event that an EventListener2 receives.
 */
package unnamed

interface Event
