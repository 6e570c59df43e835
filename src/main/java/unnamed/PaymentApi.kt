/*
 * Defines the payment entry point and the builder that creates it. A caller configures
 * PaymentApiBuilder through chained setters, and build() checks that payer, merchant and callbacks
 * are present before handing every setting to PaymentApiImpl. The resulting PaymentApi lists
 * payment methods, bound cards, SBP tokens and banks. It starts a payment with pay(), which
 * answers with a PaymentProcessor, and payWithMethod on that processor completes the charge. Card
 * and SBP token management goes through CardBinding, and every asynchronous call reports either a
 * value or a PaymentKitError through its ResultCallback.
 */
package unnamed

import android.content.Context

import com.yandex.payment.sdk.core.data.AppInfo
import com.yandex.payment.sdk.core.data.BoundCard
import com.yandex.payment.sdk.core.data.BoundSbpToken
import com.yandex.payment.sdk.core.data.BrowserCard
import com.yandex.payment.sdk.core.data.CardId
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
import com.yandex.payment.sdk.core.impl.PaymentApiImpl
import com.yandex.xplat.payment.sdk.Analytics

/**
 * Public surface of the payment SDK; instances come from PaymentApiBuilder.build(), which returns
 * a PaymentApiImpl.
 */
interface PaymentApi {
    /**
     * Exposed as a ResultFuture rather than through a callback-taking method, unlike the listing
     * calls below.
     */
    val paymentMethods: ResultFuture<List<PaymentMethod>>
    val googlePayTokenProvider: GooglePayTokenProvider
    val cardBinding: CardBinding

    /**
     * Starts a payment for the given token and order; on success the callback receives a
     * PaymentProcessor, and payWithMethod on it performs the actual charge.
     */
    fun pay(
        paymentToken: PaymentToken,
        orderInfo: OrderInfo,
        verifyCard: Boolean,
        callback: ResultCallback<PaymentProcessor, PaymentKitError>
    )

    /**
     * Bound cards and bound SBP tokens both arrive as PaymentEntity.Bound, so one list type serves
     * either kind.
     */
    fun getBoundCards(callback: ResultCallback<List<PaymentEntity.Bound>, PaymentKitError>)

    fun getBoundSbpTokens(callback: ResultCallback<List<PaymentEntity.Bound>, PaymentKitError>)

    /**
     * SBP banks arrive as PaymentEntity.Bank entries.
     */
    fun getSbpBanks(callback: ResultCallback<List<PaymentEntity.Bank>, PaymentKitError>)

    interface GooglePayTokenProvider {
        fun requestGooglePayToken(orderDetails: OrderDetails, callback: ResultCallback<GooglePayToken, PaymentKitError>)
    }

    /**
     * Handle returned by pay(); it carries the methods and settings for the started payment, and
     * cancel() ends it.
     */
    interface PaymentProcessor {
        val paymentMethods: List<PaymentMethod>
        val settings: PaymentSettings

        /**
         * Charges with the chosen method and token id; the callback gets the PaymentPollingResult
         * or a PaymentKitError.
         */
        fun payWithMethod(
            paymentMethod: PaymentMethod,
            tokenId: String?,
            callback: ResultCallback<PaymentPollingResult, PaymentKitError>
        )

        fun isCardBound(cardId: CardId): Boolean

        fun setListener(listener: PaymentProcessorListener)
        fun cancel()
    }

    interface CardBinding {
        fun bindNewCard(callback: ResultCallback<BoundCard, PaymentKitError>)
        fun removeCard(cardId: CardId, callback: ResultCallback<Unit, PaymentKitError>)
        fun updateCard(cardId: CardId, callback: ResultCallback<BoundCard, PaymentKitError>)
        fun addCard(cardNumber: String, expiry: String, callback: ResultCallback<CardAddResult, PaymentKitError>)
        /**
         * Binds an SBP token for the phone number; onConfirm runs with an SbpBindingHandle as its
         * receiver, and the final BoundSbpToken or error goes to callback.
         */
        fun bindSbpToken(
            phone: String,
            onConfirm: SbpBindingHandle.() -> Unit,
            callback: ResultCallback<BoundSbpToken, PaymentKitError>,
        )
        fun deleteSbpToken(token: String, callback: ResultCallback<Unit, PaymentKitError>)
        /**
         * Answers the SBP challenge named by challengeId with the chosen challenge method; the
         * outcome comes back as SbpChallengeResultInfo.
         */
        fun confirmSbpChallenge(
            challengeId: String,
            sbpMemberId: String,
            setCardForRebind: String,
            sbpChallengeMethod: SbpChallengeInfo.SbpChallengeMethod,
            callback: ResultCallback<SbpChallengeResultInfo, PaymentKitError>
        )

        fun cancel()
    }

    /**
     * Each setter returns the builder so calls chain, and a later call to the same setter replaces
     * the earlier value. The four constructor values are fixed for the builder's life.
     */
    class PaymentApiBuilder(
        private val context: Context,
        private val environment: PaymentSdkEnvironment,
        private val consoleLoggingMode: ConsoleLoggingMode,
        private val metricaInitMode: MetricaInitMode,
    ) {
        /**
         * Payer, merchant and callbacks stay null until their setters run, and build() throws
         * until all three are set.
         */
        private var callbacks: Event? = null
        private var payer: Payer? = null
        private var merchant: Merchant? = null
        private var appInfo: AppInfo = AppInfo.d.a()
        private var currency: String? = null
        private var googlePayData: GooglePayData? = null
        private var passportToken: String? = null
        private var partition: String? = null
        /**
         * Region id used when setRegionId is never called.
         */
        private var region = 225
        private var browserCards: List<BrowserCard> = emptyList()
        /**
         * Passed to build only after PaymentFilterUtils.adjust combines it with
         * enableSberPayFilter.
         */
        private var paymentMethodsFilter = PaymentMethodsFilter()

        /**
         * These flags default to off and are passed to PaymentApiImpl unchanged.
         */
        private var forceCVV = false
        private var useVerificationStatusPolling = false
        private var exchangeOauthToken = false
        private var enableCashPayments = false
        private var enableSberPayFilter = false
        private var googlePayHandler: GooglePayHandler? = null
        private var pos: String? = null
        private var allowedCardNetworks: GooglePayAllowedCardNetworks = GooglePayAllowedCardNetworks.b.a()
        /**
         * Set only through setComponent; build() substitutes defaults for whichever stay null.
         */
        private var analytics: AnalyticsTracker? = null
        private var logger: PaymentLogger? = null
        private var eventReported: EventReporter? = null

        /**
         * Fails with IllegalArgumentException naming the first missing value, checked in the order
         * payer, merchant, callbacks. No state changes, so build() can be called again once the
         * missing setter has run.
         */
        fun build(): PaymentApi {
            val payer = payer ?: throw IllegalArgumentException("Provide Payer parameter")
            val merchant = merchant ?: throw IllegalArgumentException("Provide Merchant parameter")
            val callbacks = callbacks ?: throw IllegalArgumentException("Provide payment callbacks")
            // One shared instance serves as the default logger and event reporter
            val defaultAnalytics = Analytics(listOf(DefaultEventSink()), AnalyticsContext())
            // Arguments are positional, so a new setting must go at the matching constructor
            // place. Logger and event reporter fall back to the same Analytics instance, and
            // analytics to a new DefaultAnalyticsTracker.
            return PaymentApiImpl(
                context,
                payer,
                merchant,
                callbacks,
                googlePayHandler,
                exchangeOauthToken,
                currency,
                region,
                googlePayData,
                forceCVV,
                enableCashPayments,
                passportToken,
                partition,
                useVerificationStatusPolling,
                appInfo,
                browserCards,
                PaymentFilterUtils.adjust(paymentMethodsFilter, enableSberPayFilter),
                environment,
                consoleLoggingMode,
                pos,
                allowedCardNetworks,
                metricaInitMode,
                logger ?: defaultAnalytics,
                eventReported ?: defaultAnalytics,
                analytics ?: DefaultAnalyticsTracker()
            )
        }

        /**
         * Accepts any object but acts only on an SdkComponent, taking its eventReporter, logger
         * and analytics and replacing earlier values. Any other argument leaves the builder
         * unchanged. Null values taken from the component still lead build() to use the defaults.
         */
        fun setComponent(additionalComponent: Any): PaymentApiBuilder {
            if (additionalComponent is SdkComponent) {
                eventReported = additionalComponent.eventReporter
                logger = additionalComponent.logger()
                analytics = additionalComponent.analytics()
            }
            return this
        }

        /**
         * appInfo and allowedCardNetworks start from the values assigned at their declarations, so
         * these setters are needed only to replace them.
         */
        fun setAppInfo(appInfo: AppInfo): PaymentApiBuilder {
            this.appInfo = appInfo
            return this
        }

        fun setCurrency(currency: String?): PaymentApiBuilder {
            this.currency = currency
            return this
        }

        fun setForceCVV(forceCVV: Boolean): PaymentApiBuilder {
            this.forceCVV = forceCVV
            return this
        }

        fun setEnableCashPayments(enableCashPayments: Boolean): PaymentApiBuilder {
            this.enableCashPayments = enableCashPayments
            return this
        }

        fun setGooglePayData(data: GooglePayData?): PaymentApiBuilder {
            this.googlePayData = data
            return this
        }

        fun setGooglePayHandler(googlePayHandler: GooglePayHandler?): PaymentApiBuilder {
            this.googlePayHandler = googlePayHandler
            return this
        }

        fun setAllowedCardNetworks(allowedCardNetworks: GooglePayAllowedCardNetworks): PaymentApiBuilder {
            this.allowedCardNetworks = allowedCardNetworks
            return this
        }

        fun setMerchant(merchant: Merchant): PaymentApiBuilder {
            this.merchant = merchant
            return this
        }

        fun setPartition(partition: String?): PaymentApiBuilder {
            this.partition = partition
            return this
        }

        fun setPassportToken(passportToken: String?): PaymentApiBuilder {
            this.passportToken = passportToken
            return this
        }

        fun setPayer(payer: Payer): PaymentApiBuilder {
            this.payer = payer
            return this
        }

        fun setCallbacks(callbacks: Event): PaymentApiBuilder {
            this.callbacks = callbacks
            return this
        }

        fun setFilter(filter: PaymentMethodsFilter): PaymentApiBuilder {
            this.paymentMethodsFilter = filter
            return this
        }

        fun setPos(pos: String?): PaymentApiBuilder {
            this.pos = pos
            return this
        }

        fun setRegionId(regionId: Int): PaymentApiBuilder {
            this.region = regionId
            return this
        }

        fun setUseVerificationStatusPolling(useVerificationStatusPolling: Boolean): PaymentApiBuilder {
            this.useVerificationStatusPolling = useVerificationStatusPolling
            return this
        }

        fun setExchangeOauthToken(exchangeOauthToken: Boolean): PaymentApiBuilder {
            this.exchangeOauthToken = exchangeOauthToken
            return this
        }

        fun setBrowserCards(browserCards: List<BrowserCard>): PaymentApiBuilder {
            this.browserCards = browserCards
            return this
        }
    }
}
