// Stand-in for the sign-in library's web-flow ("sloth") engine (a sign-in service is not rebuilt
// here): a session built from parameters, command bindings and dependencies, with the streams of
// its page's command requests, results and UI events. No page runs here, so the streams stay empty.
package com.yandex.passport.sloth

import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.dependencies.Dependencies
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration
import com.yandex.passport.sloth.ui.SlothUi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class SlothCommandRequest(val method: String)

class SlothResult(val data: String)

class ExternalUrlResult(val url: CommonUrl, val isAuthUrlRequired: Boolean)

sealed class SlothEvent {
    class OpenUrl(val url: CommonUrl, val isAuthUrlRequired: Boolean) : SlothEvent()
    object ShowWebView : SlothEvent()
    class Report(val type: String) : SlothEvent()
}

class SlothSession internal constructor(val params: SlothParams) {
    private val ui = SlothUi()
    var isStarted = false
        private set

    fun start(context: CoroutineContext) {
        isStarted = true
    }

    fun close() {
        isStarted = false
    }

    fun commandRequests(): Flow<SlothCommandRequest> = emptyFlow()

    fun results(): Flow<SlothResult> = emptyFlow()

    fun ui() = ui
}

class SlothComponent internal constructor(private val session: SlothSession) {
    fun session() = session
}

object SlothComponentFactory {
    class Builder {
        private var params: SlothParams? = null

        fun params(params: SlothParams) = apply { this.params = params }

        fun performConfiguration(configuration: SlothPerformConfiguration) = this

        fun dependencies(dependencies: Dependencies) = this

        fun build() = SlothComponent(SlothSession(requireNotNull(params) { "No sloth params" }))
    }

    fun builder() = Builder()
}
