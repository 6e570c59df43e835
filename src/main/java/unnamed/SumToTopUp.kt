/*
 * Pairs an amount with its display text; zeroWithCurrency formats zero as, for example, "0 RUB"
 * for currency RUB.
 */
package unnamed

import java.math.BigDecimal

data class SumToTopUp(val amount: BigDecimal, val formatted: String) {

    val isNonZero: Boolean
        get() = amount.signum() != 0

    companion object {

        fun zeroWithCurrency(currency: String) =
            SumToTopUp(BigDecimal.ZERO, "${BigDecimal.ZERO} $currency")
    }
}
