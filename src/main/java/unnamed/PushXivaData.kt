/*
 * Delivery data of a push that came through the push service.
 */
package unnamed

data class PushXivaData(val transitId: String?)
