// Stand-in for the payment SDK's payment API (the maker's library; a billing service is not
// rebuilt here). It keeps the cards each payer binds (a number that passes the SDK's Luhn check
// and a MM/YY expiry) and lists them as the payer's methods; every payment ends unpaid, and SBP
// tokens are not bound.
package com.yandex.payment.sdk.core.impl

import android.content.Context
import com.yandex.payment.sdk.core.data.AppInfo
import com.yandex.payment.sdk.core.data.BoundCard
import com.yandex.payment.sdk.core.data.BoundSbpToken
import com.yandex.payment.sdk.core.data.BrowserCard
import com.yandex.payment.sdk.core.data.CardId
import com.yandex.payment.sdk.core.data.CardPaymentSystem
import com.yandex.payment.sdk.core.data.ConsoleLoggingMode
import com.yandex.payment.sdk.core.data.GooglePayAllowedCardNetworks
import com.yandex.payment.sdk.core.data.GooglePayData
import com.yandex.payment.sdk.core.data.GooglePayToken
import com.yandex.payment.sdk.core.data.Merchant
import com.yandex.payment.sdk.core.data.MetricaInitMode
import com.yandex.payment.sdk.core.data.OrderDetails
import com.yandex.payment.sdk.core.data.OrderInfo
import com.yandex.payment.sdk.core.data.Payer
import com.yandex.payment.sdk.core.data.PaymentKitError
import com.yandex.payment.sdk.core.data.PaymentMethod
import com.yandex.payment.sdk.core.data.PaymentMethodsFilter
import com.yandex.payment.sdk.core.data.PaymentPollingResult
import com.yandex.payment.sdk.core.data.PaymentSdkEnvironment
import com.yandex.payment.sdk.core.data.PaymentSettings
import com.yandex.payment.sdk.core.data.PaymentToken
import com.yandex.payment.sdk.core.data.SbpChallengeInfo
import com.yandex.payment.sdk.core.data.SbpChallengeResultInfo
import unnamed.AnalyticsTracker
import unnamed.CardAddResult
import unnamed.Event
import unnamed.EventReporter
import unnamed.GooglePayHandler
import unnamed.Outcome
import unnamed.PaymentApi
import unnamed.PaymentEntity
import unnamed.PaymentLogger
import unnamed.PaymentProcessorListener
import unnamed.ResultCallback
import unnamed.ResultFuture
import unnamed.SbpBindingHandle
import unnamed.isLuhnValid

/**
 * Bound cards live in one process-wide map keyed by environment and payer OAuth token, so every
 * instance for that pair shares one list. addCard needs 12 to 19 digits once spaces go, masks the
 * number as first six, ****, last four, and reuses a card with the same mask, else appends one
 * whose id joins the last four and the list size plus one: 4111 1111 1111 1111, if it passes the
 * checks, gives 411111****1111 with id card-x1111-1 on an empty list, typed VISA by prefix.
 * paymentMethods, getBoundCards and each pay processor list these cards; Google Pay, bindNewCard
 * and SBP calls fail, and SBP lists are empty.
 */
class PaymentApiImpl(
    private val context: Context,
    private val payer: Payer,
    private val merchant: Merchant,
    private val callbacks: Event,
    googlePayHandler: GooglePayHandler?,
    exchangeOauthToken: Boolean,
    currency: String?,
    region: Int,
    googlePayData: GooglePayData?,
    forceCVV: Boolean,
    enableCashPayments: Boolean,
    passportToken: String?,
    partition: String?,
    useVerificationStatusPolling: Boolean,
    appInfo: AppInfo,
    browserCards: List<BrowserCard>,
    filter: PaymentMethodsFilter,
    private val environment: PaymentSdkEnvironment,
    consoleLoggingMode: ConsoleLoggingMode,
    pos: String?,
    allowedCardNetworks: GooglePayAllowedCardNetworks,
    metricaInitMode: MetricaInitMode,
    logger: PaymentLogger,
    eventReporter: EventReporter,
    analytics: AnalyticsTracker,
) : PaymentApi {
    /** The payer's cards, as the payment service keeps them (per environment and payer). */
    private val cards: MutableList<BoundCard>
        get() = synchronized(boundCards) { boundCards.getOrPut("$environment/${payer.oauthToken}") { mutableListOf() } }

    private fun methods(): List<PaymentMethod> = cards.map { PaymentMethod.Card(it.cardId, it.system, it.account) }

    override val paymentMethods = ResultFuture<List<PaymentMethod>> { Outcome.Success(methods()) }

    override val googlePayTokenProvider = object : PaymentApi.GooglePayTokenProvider {
        override fun requestGooglePayToken(orderDetails: OrderDetails, callback: ResultCallback<GooglePayToken, PaymentKitError>) =
            callback.onFailure(PaymentKitError("googlePay", "No Google Pay here"))
    }

    override val cardBinding = object : PaymentApi.CardBinding {
        override fun bindNewCard(callback: ResultCallback<BoundCard, PaymentKitError>) =
            callback.onFailure(PaymentKitError("binding", "No card entered"))

        override fun removeCard(cardId: CardId, callback: ResultCallback<Unit, PaymentKitError>) {
            if (cards.removeAll { it.cardId == cardId.value }) callback.onSuccess(Unit) else callback.onFailure(notFound(cardId))
        }

        override fun updateCard(cardId: CardId, callback: ResultCallback<BoundCard, PaymentKitError>) {
            cards.firstOrNull { it.cardId == cardId.value }?.let(callback::onSuccess) ?: callback.onFailure(notFound(cardId))
        }

        /** Binds the card: its number passes the Luhn check and its expiry reads MM/YY. */
        override fun addCard(cardNumber: String, expiry: String, callback: ResultCallback<CardAddResult, PaymentKitError>) {
            cardError(cardNumber, expiry)?.let { return callback.onFailure(it) }
            val digits = cardNumber.filterNot { it == ' ' }
            val account = digits.take(6) + "****" + digits.takeLast(4)
            val card = cards.firstOrNull { it.account == account }
                ?: BoundCard("card-x" + digits.takeLast(4) + "-" + (cards.size + 1), account, system(digits)).also { cards += it }
            callback.onSuccess(CardAddResult(card))
        }

        override fun bindSbpToken(phone: String, onConfirm: SbpBindingHandle.() -> Unit, callback: ResultCallback<BoundSbpToken, PaymentKitError>) =
            callback.onFailure(PaymentKitError("binding", "Not bound: no payment service"))

        override fun deleteSbpToken(token: String, callback: ResultCallback<Unit, PaymentKitError>) =
            callback.onFailure(PaymentKitError("binding", "No such token"))

        override fun confirmSbpChallenge(
            challengeId: String,
            sbpMemberId: String,
            setCardForRebind: String,
            sbpChallengeMethod: SbpChallengeInfo.SbpChallengeMethod,
            callback: ResultCallback<SbpChallengeResultInfo, PaymentKitError>,
        ) = callback.onFailure(PaymentKitError("binding", "Not bound: no payment service"))

        override fun cancel() {}
    }

    override fun pay(paymentToken: PaymentToken, orderInfo: OrderInfo, verifyCard: Boolean, callback: ResultCallback<PaymentApi.PaymentProcessor, PaymentKitError>) {
        callback.onSuccess(Processor(methods()))
    }

    override fun getBoundCards(callback: ResultCallback<List<PaymentEntity.Bound>, PaymentKitError>) =
        callback.onSuccess(methods().map { PaymentEntity.Bound(it) })

    override fun getBoundSbpTokens(callback: ResultCallback<List<PaymentEntity.Bound>, PaymentKitError>) = callback.onSuccess(emptyList())

    override fun getSbpBanks(callback: ResultCallback<List<PaymentEntity.Bank>, PaymentKitError>) = callback.onSuccess(emptyList())

    /** A started payment: whatever method pays, the payment service answers unpaid. */
    private inner class Processor(override val paymentMethods: List<PaymentMethod>) : PaymentApi.PaymentProcessor {
        override val settings = PaymentSettings()
        private var listener: PaymentProcessorListener? = null

        override fun payWithMethod(paymentMethod: PaymentMethod, tokenId: String?, callback: ResultCallback<PaymentPollingResult, PaymentKitError>) =
            callback.onFailure(PaymentKitError("payment", "Not paid: no payment service"))

        override fun isCardBound(cardId: CardId) = cards.any { it.cardId == cardId.value }

        override fun setListener(listener: PaymentProcessorListener) {
            this.listener = listener
        }

        override fun cancel() {}
    }

    private fun notFound(cardId: CardId) = PaymentKitError("binding", "No card ${cardId.value}")

    private fun system(digits: String): CardPaymentSystem = when {
        digits.startsWith("220") -> CardPaymentSystem.MIR
        digits.startsWith("4") -> CardPaymentSystem.VISA
        digits.take(2) in setOf("51", "52", "53", "54", "55") || digits.take(4).toInt() in 2221..2720 -> CardPaymentSystem.MASTER_CARD
        digits.take(2) in setOf("34", "37") -> CardPaymentSystem.AMERICAN_EXPRESS
        digits.startsWith("5") || digits.startsWith("6") -> CardPaymentSystem.MAESTRO
        else -> CardPaymentSystem.UNKNOWN
    }

    companion object {
        private val boundCards = mutableMapOf<String, MutableList<BoundCard>>()

        /** Why a card as entered can't be taken: its number fails the Luhn check or its expiry is not MM/YY. */
        fun cardError(cardNumber: String, expiry: String): PaymentKitError? {
            val digits = cardNumber.filterNot { it == ' ' }
            if (digits.length !in 12..19 || !isLuhnValid(digits)) return PaymentKitError("cardNumber", "Invalid card number")
            if (!Regex("(0[1-9]|1[0-2])/\\d\\d").matches(expiry)) return PaymentKitError("expiry", "Invalid expiry date")
            return null
        }
    }
}
