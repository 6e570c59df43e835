/*
 * A list item type used to tag payment-related entries.
 */
package unnamed

interface PaymentMarker : ListItem
