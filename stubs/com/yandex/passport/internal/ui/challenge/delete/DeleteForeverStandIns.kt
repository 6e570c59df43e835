// Stand-in for the sign-in library's account deletion flow (a sign-in service is not rebuilt here):
// its states, events and actions; the view model that holds the state given to it and keeps the
// actions sent; the screen's component (the web slab, the web-flow screen, the flow's parameters
// for the account of the launch extras) and the module it is made from.
package com.yandex.passport.internal.ui.challenge.delete

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.lifecycle.ViewModel
import com.evraro.slab.Slab
import com.yandex.passport.api.DeleteForeverResult
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.properties.DeleteAccountProperties
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.data.SlothVariant
import com.yandex.passport.sloth.ui.SlothStartRequest
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

object DeleteForeverModel {
    sealed class State {
        object Idle : State()
        object ShowDeletionAlert : State()
        object BindSloth : State()
        class Login(val uid: Uid, val isPhonish: Boolean) : State()
        class OpenUrl(val url: String) : State()
        class Finish(val result: DeleteForeverResult) : State()
    }

    sealed class Event {
        class LoadWebPage(val url: String) : Event()
    }

    sealed class Action {
        object ConfirmDeletion : Action()
        object Cancel : Action()
        object LoginSuccess : Action()
        object LoginRejected : Action()
        class Error(val throwable: Throwable) : Action()
    }
}

class DeleteForeverViewModel : ViewModel() {
    val state = MutableStateFlow<DeleteForeverModel.State>(DeleteForeverModel.State.Idle)
    val events = MutableSharedFlow<DeleteForeverModel.Event>(extraBufferCapacity = 16)
    val actions = mutableListOf<DeleteForeverModel.Action>()
    var urlsOpened = 0

    fun onAction(action: DeleteForeverModel.Action) {
        actions += action
    }

    fun onUrlOpened() {
        urlsOpened++
    }

    /** The web flow's settings: its parameters as they are. */
    suspend fun createSlothSettings(params: SlothParams): Any = params
}

class DeleteForeverActivityModule(val activity: Activity, val extras: Bundle)

class DeleteForeverActivityComponent(module: DeleteForeverActivityModule) {
    /** A slab over a web view that loads the page it is given. */
    class WebSlab(activity: Activity) : Slab() {
        override val root = WebView(activity)

        fun loadUrl(url: String) = root.loadUrl(url)
    }

    /** The web-flow screen: its view and the requests its controller was given. */
    class SlothScreen(activity: Activity) {
        val root: View = FrameLayout(activity)
        val controller = Controller()

        class Controller {
            val submitted = mutableListOf<SlothStartRequest>()

            fun submit(request: SlothStartRequest) {
                submitted += request
            }
        }
    }

    val webSlab = WebSlab(module.activity)
    val deleteForeverSlothUi = SlothScreen(module.activity)
    val slothParams = SlothParams(SlothVariant.AccountDeleteForever(DeleteAccountProperties.from(module.extras).uid))
}
