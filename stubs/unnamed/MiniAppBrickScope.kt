// Stand-in for the chat SDK's mini-app scope types and factories (the rest of the maker's library): the scope's
// interfaces (what the brick's scope and a web view's scope give, their builders), and factories that make their
// class from the providers they are given, in its constructor's order; the mini-app's configuration (its language the device's), callbacks,
// auth, URL container (a channel id of its own), loader, state and web view host hold what they are given.
package unnamed

import android.app.Activity
import android.webkit.WebView
import com.yandex.messaging.ChatRequest
import com.yandex.messaging.domain.botrequest.SendBotRequestUseCase
import com.yandex.messaging.miniapps.ThemeParamsBuilder
import com.yandex.messaging.miniapps.js.MiniAppJsInterface
import com.yandex.messaging.miniapps.js.listeners.CommitListener
import com.yandex.messaging.miniapps.js.listeners.NotifyListener
import com.yandex.messaging.miniapps.js.listeners.SetHeightListener
import com.yandex.messaging.miniapps.view.MiniAppBrick
import com.yandex.messaging.ui.timeline.MiniAppEmbedded
import dagger.internal.Provider

class MiniAppConfiguration(vararg val given: Any?) {
    /** The mini-app's language: the device's. */
    fun language(): String = java.util.Locale.getDefault().language
}

class MiniAppCallbacks(vararg val given: Any?)

class MiniAppAuthProvider(vararg val given: Any?)

class MiniAppUrlContainer(vararg val given: Any?) {
    private val channelId = java.util.UUID.randomUUID().toString()

    /** The mini-app channel's id, one per container. */
    fun channelId() = channelId
}

class MiniAppLoader(vararg val given: Any?)

class MiniAppState(vararg val given: Any?)

class MiniAppWebViewHost(val webView: WebView)

/** What a mini-app brick's scope gives. */
interface MiniAppBrickDependencies {
    fun getMiniAppRuntime(): MiniAppUrlContainer

    fun getMiniAppBrickProvider(): javax.inject.Provider<MiniAppBrick>
}

/** The builder of a mini-app brick's scope (configuration, callbacks and auth). */
interface MiniAppBrickProvider {
    interface Builder {
        fun setConfiguration(configuration: MiniAppConfiguration): Builder

        fun setErrorReporter(errorReporter: MiniAppCallbacks): Builder

        fun setLoaderConfig(loaderConfig: MiniAppAuthProvider): Builder

        fun build(): MiniAppBrickProvider
    }
}

/** What a mini-app's web view scope gives: its JS bridge and listeners; its factory takes the web view. */
internal interface MiniAppJsDependencies {
    fun getJsBridge(): MiniAppWebViewHost

    fun getNotifyListener(): NotifyListener

    fun getCommitListener(): CommitListener

    fun getSetHeightListener(): SetHeightListener

    interface Factory {
        fun create(webView: WebView): MiniAppJsDependencies
    }
}

object MiniAppJsInterfaceFactory {
    @JvmStatic fun create(analytics: Provider<AnalyticsReporter>, scopes: Provider<ICoroutineScopes>) =
        Provider { MiniAppJsInterface(analytics.get(), scopes.get()) }
}

object MiniAppUrlContainerFactory {
    @JvmStatic fun create(configuration: Provider<MiniAppConfiguration>) = Provider { MiniAppUrlContainer(configuration.get()) }
}

class ThemeParamsBuilderFactory private constructor(private val activity: Provider<out Activity>) : Provider<ThemeParamsBuilder> {
    override fun get() = ThemeParamsBuilder(activity.get())

    companion object {
        @JvmStatic fun create(activity: Provider<out Activity>) = ThemeParamsBuilderFactory(activity)
    }
}

object MiniAppLoaderFactory {
    @JvmStatic fun create(vararg given: Provider<*>?) = Provider { MiniAppLoader(*given) }
}

object MiniAppStateFactory {
    @JvmStatic fun create(vararg given: Provider<*>?) = Provider { MiniAppState(*given) }
}

object MiniAppBrickFactory {
    @JvmStatic fun create(activity: Provider<out Activity>, vararg given: Provider<*>?) = Provider { MiniAppBrick(activity.get(), *given) }
}

object MiniAppWebViewFactory {
    @JvmStatic fun create(webView: Provider<WebView>) = Provider { MiniAppWebViewHost(webView.get()) }
}

internal object CommitListenerFactory {
    @JvmStatic fun create(
        chatRequest: Provider<out ChatRequest>,
        sendBotRequestUseCase: Provider<*>?,
        miniAppScope: Provider<*>?,
        jsExecutor: Provider<*>?,
        jsEngine: Provider<*>?,
        analytics: Provider<AnalyticsReporter>,
    ) = Provider {
        CommitListener(chatRequest.get(), sendBotRequestUseCase?.get() as SendBotRequestUseCase, miniAppScope?.get() as MiniAppScope,
            jsExecutor?.get() as JsExecutor, jsEngine?.get() as JsEngine, analytics.get())
    }
}

object NotifyListenerFactory {
    @JvmStatic fun create(vararg given: Provider<*>?) = Provider { NotifyListener(*given) }
}

internal object SetHeightListenerFactory {
    @JvmStatic fun create(
        chatRequest: Provider<out ChatRequest>,
        miniAppScope: Provider<*>?,
        jsExecutor: Provider<*>?,
        jsEngine: Provider<*>?,
        analytics: Provider<AnalyticsReporter>,
    ) = Provider {
        SetHeightListener(chatRequest.get(), miniAppScope?.get() as MiniAppScope, jsExecutor?.get() as JsExecutor,
            jsEngine?.get() as JsEngine, analytics.get())
    }
}

object MiniAppEmbeddedFactory {
    @JvmStatic fun create(vararg given: Provider<*>?) = Provider { MiniAppEmbedded(*given) }
}
