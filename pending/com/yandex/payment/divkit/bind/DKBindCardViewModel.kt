/*
 * Drives a card-binding screen in one of three flows chosen by BindType: bind only, bind and pay
 * through a payment mediator, or preselect a card for a later payment. startBind must run first.
 * It shows progress, picks the flow, sets the mode flags and launches the screen fetch, whose
 * DivData is emitted with initial state variables on a replaying shared flow. Later user actions
 * arrive through handleBindType and onCardInputStateChanged. The mode flags then decide which
 * mediator or local LiveData carries card state, screen results and bottom-sheet events, and some
 * paths invoke UI callbacks registered through setCallbacks after a delay.
 */
package com.yandex.payment.divkit.bind

import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.div2.DivData
import com.yandex.payment.sdk.core.data.BoundCard
import com.yandex.payment.sdk.core.data.CardId
import com.yandex.payment.sdk.core.data.CardPaymentSystem
import com.yandex.payment.sdk.core.data.PaymentKitError
import com.yandex.payment.sdk.core.data.PaymentMethod
import com.yandex.payment.sdk.nfcscanner.tools.NfcController
import com.yandex.payment.sdk.ui.CardInput
import com.yandex.xplat.payment.sdk.PaymentAnalyticsProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import unnamed.BindMediator
import unnamed.CardBindCallback
import unnamed.CardState
import unnamed.BottomSheetEvent
import unnamed.DivScreenModel
import unnamed.PaymentCallbacksHolder
import unnamed.Event
import unnamed.FetchBindCardScreenUseCase
import unnamed.EventReporter
import unnamed.EventReporterProvider
import unnamed.ErrorReportingParsingEnvironment
import unnamed.PaymentApi
import unnamed.PaymentMediator
import unnamed.PaymentMethodSource
import unnamed.ResultCallback
import unnamed.ScreenResult
import unnamed.CardInputData
import unnamed.MobilePaymentChallenge

class DKBindCardViewModel(
    private val fetchBindCardScreenUseCase: FetchBindCardScreenUseCase,
    private val eventReporter: EventReporter,
    private val paymentApi: PaymentApi
) : ViewModel() {

    /**
     * Built lazily, so a flow that never touches a mediator never creates it; both mediators
     * report through the same eventReporter.
     */
    private val bindMediator by lazy { BindMediator(eventReporter) }
    private val paymentMediator by lazy { PaymentMediator(eventReporter) }
    /**
     * True only while binding an existing card by id; the LiveData getters then return the local
     * LiveData below instead of a mediator's.
     */
    private var waitingForChallenge: Boolean = false

    private var selectedPaymentMethod: PaymentMethod? = null
    private var paymentMethodId: String? = null
    private var showSelectFragmentCallback: (() -> Unit)? = null
    private var showSelectedMethodCallback: ((PaymentMethodSource) -> Unit)? = null
    private var paymentMethodCallback: ((PaymentMethod) -> Unit)? = null
    private var nfcController: NfcController? = null
    private var saveCardPreference: Boolean? = null

    /**
     * Checked first by the LiveData getters, so it takes priority over waitingForChallenge.
     */
    private var isBindAndPayMode: Boolean = false
    /**
     * Set only by the preselect flow; gates the card-to-payment-method conversion in
     * onCardInputStateChanged and bindPreselectedCard.
     */
    private var isPreselectedMode: Boolean = false

    /**
     * Starts true so progress shows until submitDivData clears it.
     */
    private val progressVisible = MutableLiveData(true)
    private val saveCardEnabled = MutableLiveData(true)
    private val screenResultEvents = MutableLiveData<ScreenResult.Event>()
    private val cardInputStateEvents = MutableLiveData<CardState.Event>()
    
    private var cardPaymentSystem: CardPaymentSystem = CardPaymentSystem.Unknown
    private var cardInputState = CardInput.State.CARD_NUMBER
    private val cardStateEvents = MutableLiveData<CardState.Event>()
    private val bottomSheetEvents = MutableLiveData<BottomSheetEvent.Event>()
    private val paymentResultEvents = MutableLiveData<ScreenResult.Event>()

    /**
     * Parsing errors met while fetching the screen are turned into analytics events by
     * reportError.
     */
    private val errorReporter = ErrorReportingParsingEnvironment({ exception: Exception ->
        reportError(exception)
    })

    /**
     * A replay of one hands the latest screen model to a collector that subscribes after it was
     * emitted.
     */
    private val divDataChannel: MutableSharedFlow<DivScreenModel> = MutableSharedFlow(1, 1)

    fun getDivDataChannel(): SharedFlow<DivScreenModel> = divDataChannel

    private fun startOnlyBind(
        isLightTheme: Boolean,
        cardId: String?,
        paymentCallbacksHolder: PaymentCallbacksHolder,
        cardInput: CardInput
    ) {
        isBindAndPayMode = false
        // A missing or blank id means a new card is entered on screen; otherwise the card with
        // that id is bound directly and no screen is loaded.
        if (cardId.isNullOrBlank()) {
            loadAndShowDivJson(isLightTheme, false, false, false)
            waitingForChallenge = false
            // When the mediator asks for a result, a new card is bound through the payment API and
            // the outcome goes straight to its completion.
            bindMediator.setBindCallback(object : CardBindCallback {
                override fun onResult(completion: ResultCallback<BoundCard, PaymentKitError>) {
                    paymentApi.getCardBinding().bindNewCard(completion)
                }
            })
            bindMediator.attachCardInput(cardInput)
            // Hands the mediator's callbacks to the holder so that URL and challenge events reach
            // the mediator.
            paymentCallbacksHolder.onEvent(bindMediator.paymentCallbacks())
        } else {
            // Set before the request so the getters already route to the local LiveData that
            // fetchBoundCard posts to.
            waitingForChallenge = true
            // Only showing and hiding a URL are forwarded, both to paymentResultEvents; the other
            // events are ignored.
            paymentCallbacksHolder.onEvent(object : Event {
                override fun hideUrl() {
                    paymentResultEvents.postValue(ScreenResult.Event.Close)
                }

                override fun onChallenge(challengeType: String) {}

                override fun onMobilePaymentChallenge(mobilePaymentChallenge: MobilePaymentChallenge) {}

                override fun showUrl(url: Uri) {
                    paymentResultEvents.postValue(ScreenResult.Event.Url(url))
                }

                override fun onResetCardInput() {}

                override fun onComplete() {}
            })
            fetchBoundCard(cardId)
        }
    }

    private fun startBindAndPay(
        isLightTheme: Boolean,
        paymentCallbacksHolder: PaymentCallbacksHolder,
        cardInput: CardInput,
        paymentProcessor: PaymentApi.PaymentProcessor,
        showBackButton: Boolean,
        showSaveCheckbox: Boolean
    ) {
        isBindAndPayMode = true
        // loadAndShowDivJson only launches a coroutine, so the mediator is enabled again before
        // the screen data arrives.
        paymentMediator.setEnabled(false)

        loadAndShowDivJson(isLightTheme, true, showBackButton, showSaveCheckbox)

        paymentMediator.setEnabled(true)
        // When payment starts, the mediator polls through BindPollingCallback, which pays with a
        // new card.
        paymentMediator.setPollingCallback(BindPollingCallback(paymentProcessor))
        paymentMediator.attachCardInput(cardInput)
        paymentCallbacksHolder.onEvent(paymentMediator.paymentCallbacks())
    }

    private fun startPreselectBindAndPay(
        isLightTheme: Boolean,
        isPaymentContext: Boolean,
        paymentCallbacksHolder: PaymentCallbacksHolder,
        showBackButton: Boolean,
        cardInput: CardInput
    ) {
        // Payment context turns on both bind-and-pay routing and preselected mode, and the save
        // checkbox is shown in exactly that case.
        isBindAndPayMode = isPaymentContext
        isPreselectedMode = isPaymentContext
        loadAndShowDivJson(isLightTheme, isPaymentContext, showBackButton, isPaymentContext)
        // URL events go to screenResultEvents, and a reset request clears the card input passed in
        // here.
        paymentCallbacksHolder.onEvent(object : Event {
            override fun hideUrl() {
                screenResultEvents.postValue(ScreenResult.Event.Close)
            }

            override fun onChallenge(challengeType: String) {}

            override fun onMobilePaymentChallenge(mobilePaymentChallenge: MobilePaymentChallenge) {}

            override fun showUrl(url: Uri) {
                screenResultEvents.postValue(ScreenResult.Event.Url(url))
            }

            override fun onResetCardInput() {
                cardInput.reset()
            }

            override fun onComplete() {}
        })
    }

    private fun isCardDetailsValid(cardInputState: CardInput.State): Boolean {
        return cardInputState == CardInput.State.CARD_DETAILS_VALID
    }

    private fun loadAndShowDivJson(
        isLightTheme: Boolean,
        isPaymentContext: Boolean,
        showBackButton: Boolean,
        showSaveCheckbox: Boolean
    ) {
        viewModelScope.launch {
            // Runs in viewModelScope, so the fetch is cancelled when the view model is cleared.
            val divData = fetchBindCardScreenUseCase.fetch(isPaymentContext, errorReporter)
            submitDivData(divData, isPaymentContext, showBackButton, showSaveCheckbox, isLightTheme)
        }
    }

    private fun confirmBindOnly() {
        bindMediator.confirm()
    }

    private fun bindPreselectedCard(nullableCardInput: CardInputData?) {
        // A valid number moves the input to the details step and valid details finish the flow.
        // Any other state throws, so this must only be called once the input reaches one of these
        // two states.
        when (cardInputState) {
            CardInput.State.CARD_NUMBER_VALID -> nullableCardInput?.switchToDetails()
            CardInput.State.CARD_DETAILS_VALID -> {
                cardInputStateEvents.value = CardState.Event.Empty
                // In preselected mode nothing is bound here; the entered card is handed to the UI
                // as the selected method source, and a missing card throws.
                if (isPreselectedMode) {
                    val newCard = nullableCardInput?.getNewCard() ?: throw IllegalStateException("Valid state without correct payment option")
                    val methodSource = PaymentMethodSource.fromCard(newCard)
                    showSelectedMethodCallback!!.invoke(methodSource)
                } else {
                    // Outside preselected mode the card is bound now. Either outcome closes the
                    // screen, sets the state event and, after CALLBACK_DELAY, invokes the
                    // select-screen callback. setValue is used, so these callbacks must arrive on
                    // the main thread.
                    paymentApi.getCardBinding().bindNewCard(object : ResultCallback<BoundCard, PaymentKitError> {
                        override fun onFailure(error: PaymentKitError) {
                            screenResultEvents.value = ScreenResult.Event.Close
                            cardInputStateEvents.value = CardState.Event.Failure(error)
                            scheduleDelayedCallback()
                        }

                        override fun onSuccess(value: BoundCard) {
                            cardInputStateEvents.value = CardState.Event.Success(value)
                            screenResultEvents.value = ScreenResult.Event.Close
                            scheduleDelayedCallback()
                        }
                    })
                }
            }
            else -> throw IllegalStateException("Illegal card input state")
        }
    }

    private fun fetchBoundCard(cardId: String) {
        // Clears both channels before the request so observers do not act on an earlier result;
        // postValue lets the callbacks arrive on any thread.
        cardStateEvents.postValue(CardState.Event.Empty)
        bottomSheetEvents.postValue(BottomSheetEvent.Event.Empty)
        paymentApi.getCardBinding().bindCardById(
            CardId(cardId),
            object : ResultCallback<BoundCard, PaymentKitError> {
                override fun onFailure(error: PaymentKitError) {
                    paymentResultEvents.postValue(ScreenResult.Event.Close)
                    cardStateEvents.postValue(CardState.Event.Failure(error))
                }

                override fun onSuccess(value: BoundCard) {
                    paymentResultEvents.postValue(ScreenResult.Event.Close)
                    cardStateEvents.postValue(CardState.Event.Success(value))
                }
            }
        )
    }

    private suspend fun submitDivData(
        divData: DivData,
        isPaymentContext: Boolean,
        showBackButton: Boolean,
        showSaveCheckbox: Boolean,
        isLightTheme: Boolean
    ) {
        // viewModelScope runs on the main dispatcher, so the value can be set directly here.
        progressVisible.value = false
        // Initial screen variables: input at the number step with no error and the checkbox
        // checked. The back button is visible or invisible, and the checkbox visible or gone, as
        // requested.
        val flags = listOf(
            Pair("isLightTheme", isLightTheme.toString()),
            Pair("card_input_screen_is_payment", isPaymentContext.toString()),
            Pair("card_input_screen_button_state", "number"),
            Pair("card_input_screen_error_state", "none"),
            Pair("card_input_screen_anim_div_state", "gone"),
            Pair("card_input_screen_checkbox_value", "true"),
            Pair("card_input_screen_pay_button_text", "Pay 100p"),
            Pair("card_input_screen_back_button_div_state", if (showBackButton) "visible" else "invisible"),
            Pair("card_input_screen_checkbox_state", if (showSaveCheckbox) "visible" else "gone")
        )
        // The new model replaces the replayed one, so late collectors see only the latest screen.
        divDataChannel.emit(DivScreenModel(divData, flags))
    }

    /**
     * Created on the first call and cached; later calls return the same controller.
     */
    fun getNfcController(): NfcController {
        val reporter = object : EventReporterProvider {
            override fun getEventReporter() = eventReporter
        }
        return nfcController ?: NfcController(reporter).also {
            nfcController = it
        }
    }

    fun getCardInputStateEvents(): MutableLiveData<CardState.Event> = cardInputStateEvents

    fun getScreenResultEvents(): MutableLiveData<ScreenResult.Event> = screenResultEvents

    fun getSaveCardEnabled(): LiveData<Boolean> = saveCardEnabled

    fun getProgressVisible(): LiveData<Boolean> = progressVisible

    // The source depends on the active flow: bind and pay, existing card, or new card binding.
    fun getCardInputStateLiveData(): LiveData<CardState.Event> = when {
        isBindAndPayMode -> paymentMediator.cardStateEvents()
        waitingForChallenge -> cardStateEvents
        else -> bindMediator.cardStateEvents()
    }

    /**
     * Routes like the card state getter and reads the flags at call time, so observers must
     * subscribe after startBind has set the mode.
     */
    fun getPaymentResultLiveData(): LiveData<ScreenResult.Event> = when {
        isBindAndPayMode -> paymentMediator.screenResultEvents()
        waitingForChallenge -> paymentResultEvents
        else -> bindMediator.screenResultEvents()
    }

    fun getBottomSheetEvents(): LiveData<BottomSheetEvent.Event> = when {
        isBindAndPayMode -> paymentMediator.bottomSheetEvents()
        waitingForChallenge -> bottomSheetEvents
        else -> bindMediator.bottomSheetEvents()
    }

    /**
     * cardPaymentSystem defaults to Unknown, so this is false until setCardPaymentSystem reports
     * MIR.
     */
    fun isMirSystem(): Boolean = cardPaymentSystem == CardPaymentSystem.MIR

    /**
     * Does nothing while the value is null; the flip is posted, so reading the value right after
     * still gives the old one.
     */
    fun toggleSaveCardEnabled() {
        val e = saveCardEnabled.value
        if (e != null) {
            saveCardEnabled.postValue(!e)
        }
    }

    /**
     * A null or unknown type throws. Each branch relies on the setup that startBind made for the
     * same type, such as the bind callback on bindMediator.
     */
    fun handleBindType(bindType: BindType?, nullableCardInput: CardInputData?) {
        when (bindType) {
            is BindType.OnlyBind -> confirmBindOnly()
            is BindType.BindAndPay -> startPayment()
            is BindType.PreselectBindAndPay -> bindPreselectedCard(nullableCardInput)
            else -> throw IllegalStateException("Unsupported BindType: $bindType")
        }
    }

    fun startPayment() {
        paymentMediator.startPayment()
    }

    /**
     * Only the first call takes effect; later defaults never override it.
     */
    fun initSaveCardPreference(isDefaultValue: Boolean) {
        if (saveCardPreference == null) {
            saveCardPreference = isDefaultValue
        }
    }

    /**
     * The callback is read when the delay ends, so one replaced during the 1500 ms wait is the one
     * invoked; nothing runs if none is set.
     */
    fun scheduleDelayedCallback() {
        Handler(Looper.getMainLooper()).postDelayed({
            val func = showSelectFragmentCallback
            func?.invoke()
        }, CALLBACK_DELAY)
    }

    /**
     * Stores the state for bindPreselectedCard. In preselected mode, valid details report a
     * payment method only when it differs from the last one, so repeated valid states do not
     * invoke the callback again.
     */
    fun onCardInputStateChanged(state: CardInput.State, cardInput: CardInputData) {
        cardInputState = state
        if (this@DKBindCardViewModel.isCardDetailsValid(state) && isPreselectedMode) {
            val newCard = cardInput.getNewCard()
                ?: throw IllegalStateException("Valid card state without card number")
            val pm = PaymentMethodSource.fromCard(newCard).paymentMethod
            if (selectedPaymentMethod != pm) {
                selectedPaymentMethod = pm
                paymentMethodCallback?.invoke(pm)
            }
        }
    }

    fun setCardPaymentSystem(system: CardPaymentSystem) {
        this.cardPaymentSystem = system
    }

    fun setPaymentMethodId(paymentMethodId: String?) {
        this.paymentMethodId = paymentMethodId
    }

    fun isPreselectedCardValid(): Boolean {
        return isPreselectedMode && isCardDetailsValid(cardInputState)
    }

    fun setCallbacks(
        showSelectFragmentCallback: () -> Unit,
        showSelectedMethodCallback: (PaymentMethodSource) -> Unit,
        paymentMethodCallback: (PaymentMethod) -> Unit
    ) {
        this.showSelectFragmentCallback = showSelectFragmentCallback
        this.showSelectedMethodCallback = showSelectedMethodCallback
        this.paymentMethodCallback = paymentMethodCallback
    }

    /**
     * Replaces only the select-screen callback set by setCallbacks.
     */
    fun setShowOpenSelectCallback(showOpenSelectCallback: () -> Unit) {
        this.showSelectFragmentCallback = showOpenSelectCallback
    }

    /**
     * Entry point that must precede handleBindType and the LiveData getters. BindAndPay needs a
     * non-null processor, since checkNotNull throws otherwise; a null or unknown type only shows
     * progress.
     */
    fun startBind(
        isLightTheme: Boolean,
        bindType: BindType?,
        paymentCallbacksHolder: PaymentCallbacksHolder,
        cardInput: CardInput,
        paymentProcessor: PaymentApi.PaymentProcessor?
    ) {
        progressVisible.value = true

        when (bindType) {
            is BindType.OnlyBind -> startOnlyBind(isLightTheme, bindType.cardId, paymentCallbacksHolder, cardInput)
            is BindType.BindAndPay -> startBindAndPay(isLightTheme, paymentCallbacksHolder, cardInput, checkNotNull(paymentProcessor), bindType.showBackButton, bindType.showSaveCheckbox)
            is BindType.PreselectBindAndPay -> startPreselectBindAndPay(isLightTheme, bindType.isPaymentContext, paymentCallbacksHolder, bindType.showBackButton, cardInput)
            else -> {}
        }
    }

    private fun reportError(exception: Exception) {
        // Falls back to toString when the exception has no message.
        eventReporter.report(PaymentAnalyticsProvider.events().parsingError(exception.message ?: exception.toString()))
    }

    companion object {
        /**
         * Delay in milliseconds before the select-screen callback runs.
         */
        private const val CALLBACK_DELAY = 1500L
    }
}
