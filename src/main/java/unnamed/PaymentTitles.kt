/*
 * String resources of the payment method titles.
 */
package unnamed

import com.yango.driver.R

/**
 * Each field holds an Android string resource id, not text; a Context's getString turns it into
 * the title.
 */
object PaymentTitles {
    /**
     * The ids are Ints, so they can be stored and compared without a Context.
     */
    val cardTitle = R.string.payment_card_title
    val yandexBank = R.string.payment_yandex_bank
    val yandexBankInactive = R.string.payment_yandex_bank_inactive
    val yandexBankOrderOnly = R.string.payment_yandex_bank_order_only
    val cash = R.string.payment_cash
    val googlePay = R.string.payment_google_pay
    val newCard = R.string.payment_new_card
    val sbp = R.string.payment_sbp
    val sbpDebranded = R.string.payment_sbp_debranded
    val newSbpToken = R.string.payment_new_sbp_token
}
