/*
 * String resources of the select-method screen.
 */
package unnamed

import com.yango.driver.R

object PaymentStrings {
    val restrictedMethodText = R.string.payment_restricted_method
}
