/*
 * Handle of one subscription to the location SDK's output locations.
 */
package unnamed

interface LocationSubscription
