/*
 * Runs a web card sloth session inside a ViewModel and passes its traffic on to the UI. bind
 * builds the session from the process-wide component and starts it in the caller's coroutine
 * context. It then launches collectors that copy command requests, results and web card events
 * into shared flows, and turns UI events into report entries or requests to open a browser. Every
 * URL to open goes through emitOpenBrowser, which can swap the URL for an authorization URL before
 * sending it through the shared web card event sender. bind must run first, because
 * handleExternalUrlResult and the collectors rely on the lateinit component and session it sets.
 */
package com.yandex.passport.internal.ui.sloth.webcard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.passport.common.account.CommonUid
import com.yandex.passport.common.logger.LogLevel
import com.yandex.passport.common.logger.Logger
import com.yandex.passport.common.ui.lang.LanguageProvider
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.di.GlobalComponentProvider
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.sloth.performers.webcard.WebCardEvent
import com.yandex.passport.internal.sloth.toPassportUid
import com.yandex.passport.internal.ui.bouncer.toReportEventName
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase
import com.yandex.passport.sloth.ExternalUrlResult
import com.yandex.passport.sloth.SlothCommandRequest
import com.yandex.passport.sloth.SlothComponent
import com.yandex.passport.sloth.SlothComponentFactory
import com.yandex.passport.sloth.SlothEvent
import com.yandex.passport.sloth.SlothResult
import com.yandex.passport.sloth.SlothSession
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.data.SlothVariant
import com.yandex.passport.sloth.ui.SlothUi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

internal class WebCardSlothViewModel(
    private val getAuthorizationUrlUseCase: GetAuthorizationUrlUseCase,
    private val languageProvider: LanguageProvider,
) : ViewModel(), CoroutineScope {

    private val reporter = EventReporter()

    private lateinit var globalComponent: PassportProcessGlobalComponent

    private lateinit var session: SlothSession

    /**
     * Each of these flows replays its latest value, so a collector that subscribes after an
     * emission still receives it.
     */
    val commandRequests = MutableSharedFlow<SlothCommandRequest>(replay = 1)

    val results = MutableSharedFlow<SlothResult>(replay = 1)

    val webCardEvents = MutableSharedFlow<WebCardEvent>(replay = 1)

    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    /**
     * Must be called from a coroutine whose Job outlives the screen, because the session and every
     * forwarding collector are tied to that Job.
     */
    suspend fun bind(params: SlothParams): SlothUi {
        globalComponent = GlobalComponentProvider.getPassportProcessGlobalComponent()
        session = createSession(globalComponent, params).session()
        // Starting in the caller's context makes the session's own work end with the binding job
        // rather than with the ViewModel.
        session.start(currentCoroutineContext())
        collectEvents(globalComponent, params)
        // The session lives as long as the job that bound it.
        currentCoroutineContext()[Job]?.invokeOnCompletion { session.close() }
        return session.ui()
    }

    private suspend fun collectEvents(
        globalComponent: PassportProcessGlobalComponent,
        params: SlothParams,
    ) {
        // Each collector gets a scope built from the caller's context, so it becomes a child of
        // the binding job and is cancelled with it; bind returns without waiting for these
        // collectors.
        CoroutineScope(currentCoroutineContext()).launch {
            session.commandRequests().collect {
                if (Logger.isEnabled()) {
                    Logger.log(LogLevel.DEBUG, null, "New sloth commandRequest: $it")
                }
                commandRequests.emit(it)
            }
        }
        CoroutineScope(currentCoroutineContext()).launch {
            session.results().collect {
                if (Logger.isEnabled()) {
                    Logger.log(LogLevel.DEBUG, null, "New sloth result: $it")
                }
                results.emit(it)
            }
        }
        CoroutineScope(currentCoroutineContext()).launch {
            session.ui().events().collect { event ->
                if (Logger.isEnabled()) {
                    Logger.log(LogLevel.DEBUG, null, "New sloth event: $event")
                }
                when (event) {
                    is SlothEvent.OpenUrl -> {
                        // The request came from inside the running web view, so it is not marked
                        // as closed.
                        emitOpenBrowser(
                            params = params,
                            url = event.url,
                            isAuthUrlRequired = event.isAuthUrlRequired,
                            isWebViewClosed = false
                        )
                    }
                    is SlothEvent.ShowWebView -> {
                        reporter.addEvent("native.show_webview")
                    }
                    is SlothEvent.Report -> {
                        // Report events are only recorded here; they reach the caller when report
                        // is invoked.
                        reporter.addEvent(toReportEventName(event.type))
                    }
                    else -> Unit
                }
            }
        }
        CoroutineScope(currentCoroutineContext()).launch {
            globalComponent.webCardEventSender.events().collect {
                if (Logger.isEnabled()) {
                    Logger.log(LogLevel.DEBUG, null, "New web card event: $it")
                }
                webCardEvents.emit(it)
            }
        }
    }

    private fun createSession(
        component: PassportProcessGlobalComponent,
        params: SlothParams,
    ): SlothComponent {
        return SlothComponentFactory.builder().params(params)
            .performConfiguration(component.slothWebCardPerformConfiguration.create())
            .dependencies(component.slothDependenciesFactory.create())
            .build()
    }

    /**
     * Used when an external URL comes back after the web view has closed, so the resulting OpenUrl
     * carries isWebViewClosed = true.
     */
    fun handleExternalUrlResult(
        externalUrlResult: ExternalUrlResult,
        params: SlothParams,
    ) = emitOpenBrowser(
        params = params,
        url = externalUrlResult.url,
        isAuthUrlRequired = externalUrlResult.isAuthUrlRequired,
        isWebViewClosed = true
    )

    private fun emitOpenBrowser(
        params: SlothParams,
        url: CommonUrl,
        isAuthUrlRequired: Boolean,
        isWebViewClosed: Boolean,
    ) = viewModelScope.launch {
        val method = params.variant

        // Only web card sessions open the browser.
        if (method !is SlothVariant.WebCard) return@launch

        val uriToEmit = if (!isAuthUrlRequired) {
            url
        } else {
            // For example, when isAuthUrlRequired is true and the variant is WebCard, the card's
            // uid and current language are used to fetch an authorization URL that wraps url.
            requireAuthUrl(url, method.uid)
        }
        // A null URL means the authorization URL could not be obtained, and then nothing is sent.
        uriToEmit?.let {
            globalComponent.webCardEventSender.send(
                WebCardEvent.OpenUrl(
                    it,
                    isWebViewClosed,
                )
            )
        }
    }

    fun clearReporter() {
        reporter.clear()
    }

    /**
     * The callback runs only when events were recorded, and the log is reset in both cases, so
     * each batch is handed to the callback at most once.
     */
    fun report(reporter: EventReporter.() -> Unit) {
        if (this.reporter.hasEvents()) {
            reporter(this.reporter)
        }
        this.reporter.reset()
    }

    private suspend fun requireAuthUrl(
        url: CommonUrl,
        uid: CommonUid
    ): CommonUrl? {
        val account = toPassportUid(uid)
        // Any failure of the use case becomes null through getOrNull rather than being thrown.
        return getAuthorizationUrlUseCase.execute(
            GetAuthorizationUrlUseCase.Params(
                account,
                languageProvider.getLanguage(),
                url
            )
        ).getOrNull()
    }
}
