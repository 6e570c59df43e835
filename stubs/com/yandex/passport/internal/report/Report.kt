// Stand-in for the sign-in library's analytics (a sign-in service is not rebuilt here): the
// events by name, their parameters as text, the sink that records what is reported (and the
// events a web card gathers by name).
package com.yandex.passport.internal.report

import com.yandex.passport.api.PushPlatform
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.ui.bouncer.model.BouncerResult
import com.yandex.passport.internal.usecase.GetChallengeUseCase

interface ReportEvent {
    val name: String
}

open class Event(override val name: String) : ReportEvent

open class EventReporter {
    val reported = mutableListOf<Pair<String, Map<String, String>>>()
    private val pending = mutableListOf<String>()

    fun report(event: ReportEvent, params: Map<String, String>) {
        reported += event.name to params
    }

    /** Events gathered by name until reset or cleared (the web card's use). */
    fun addEvent(name: String) {
        pending += name
    }

    fun hasEvents() = pending.isNotEmpty()

    fun reset() = pending.clear()

    fun clear() = pending.clear()
}

open class Param(val name: String, val value: String)

class ErrorParam(error: Throwable?) : Param("error", error.toString())
class ErrorDetailsParam(error: Throwable?) : Param("error_details", error?.stackTraceToString().orEmpty())
class MessageParam(message: String) : Param("message", message)
class TrackIdParam(trackId: String) : Param("track_id", trackId)
class UidParam(uid: Uid) : Param("uid", uid.value.toString())
class StatusParam(status: Any?) : Param("status", status.toString())
class AppIdParam(appId: String) : Param("app_id", appId)
class DeviceIdParam(deviceId: String) : Param("device_id", deviceId)
class ForceUpdateParam(forceUpdate: Boolean) : Param("force_update", forceUpdate.toString())
class PushEnabledParam(enabled: Boolean) : Param("push_enabled", enabled.toString())
class PushPlatformParam(platform: PushPlatform) : Param("push_platform", platform.name)
class PushTokenParam(token: String) : Param("push_token", token)
class PushesEnabledOnDeviceParam(enabled: Boolean) : Param("pushes_enabled_on_device", enabled.toString())
class ResultParam(result: Result<*>) : Param("result", result.toString())
class CustomParam(name: String, value: String) : Param(name, value)
class UrlParam(url: CommonUrl) : Param("url", url.value)
class ChallengeStateParam(state: GetChallengeUseCase.State) : Param("challenge_state", state.name)
class ModeParam(mode: Any?) : Param("mode", mode.toString())
class PropertiesParam(properties: Any?) : Param("properties", properties.toString())
class SourceParam(source: Any?) : Param("source", source.toString())
class CountParam(count: Int) : Param("count", count.toString())
class PackageNameParam(packageName: String) : Param("package_name", packageName)
class BouncerResultParam(result: BouncerResult) : Param("bouncer_result", result.javaClass.simpleName)
class ReasonParam(reason: String) : Param("reason", reason)
class StepParam(step: Any?) : Param("step", step.toString())
class AccountsParam(accounts: List<Any>) : Param("accounts", accounts.size.toString())
class SelectedAccountParam(account: Any?) : Param("selected_account", account.toString())
class ItemsParam(items: List<Any?>) : Param("items", items.size.toString())
class ShownUidsParam(shownUids: List<String>) : Param("shown_uids", shownUids.joinToString(","))
class ShownCountParam(shownCount: Int) : Param("shown_count", shownCount.toString())
class HiddenUidsParam(hiddenUids: List<String>) : Param("hidden_uids", hiddenUids.joinToString(","))
class HiddenCountParam(hiddenCount: Int) : Param("hidden_count", hiddenCount.toString())
class ListModeParam(listMode: Any?) : Param("list_mode", listMode.toString())
class DesignModeParam(designMode: Any?) : Param("design_mode", designMode.toString())
class ClosableParam(closable: Boolean) : Param("closable", closable.toString())
class AddAccountParam(canAddAccount: Boolean) : Param("add_account", canAddAccount.toString())
class UserIdLoggedInParam(isUserIdLoggedIn: Boolean) : Param("user_id_logged_in", isUserIdLoggedIn.toString())

object ErrorEvent {
    object Occurred : Event("error.occurred")
    object Shown : Event("error.shown")
    object Dismissed : Event("error.dismissed")
}

object MessageEvent {
    object Error : Event("message.error")

    object Display {
        object Shown : Event("message.shown")
        object Dismissed : Event("message.dismissed")
    }
}

object TrackEvent {
    object Started : Event("track.started")
    object Finished : Event("track.finished")
    object Failed : Event("track.failed")
}

object UidEvent {
    object Operation {
        object Status : Event("uid.status")
        object Requested : Event("uid.requested")
        object Succeeded : Event("uid.succeeded")
        object Cancelled : Event("uid.cancelled")
        object Error : Event("uid.error")
        object Skipped : Event("uid.skipped")
    }
}

object PushEvent {
    object Error : Event("push.error")
    object RegistrationError : Event("push.registration_error")
    object Subscribed : Event("push.subscribed")
    object Unsubscribed : Event("push.unsubscribed")
    object Enabled : Event("push.enabled")
    object TokenSent : Event("push.token_sent")
    object TokenUpdated : Event("push.token_updated")
    object Status : Event("push.status")
    object Started : Event("push.started")
    object ResultReceived : Event("push.result_received")
}

object ChallengeEvent {
    object Flow {
        object Started : Event("challenge.started")
        object State : Event("challenge.state")
        object Failed : Event("challenge.failed")
        object WebCase : Event("challenge.web_case")
        object Completed : Event("challenge.completed")
    }
}

object AutoLoginEvent {
    object NoAccounts : Event("autologin.no_accounts")
    object Failed : Event("autologin.failed")
    object Succeeded : Event("autologin.succeeded")
}

object AccountsEvent {
    object Screen {
        object Opened : Event("accounts.opened")
        object Closed : Event("accounts.closed")
        object Cancelled : Event("accounts.cancelled")
        object Dismissed : Event("accounts.dismissed")
    }

    object Bouncer {
        object DataReceived : Event("accounts.bouncer.data")
        object Count : Event("accounts.bouncer.count")
    }

    object Link {
        object UrlOpened : Event("accounts.link.url_opened")
        object ExternalOpened : Event("accounts.link.external_opened")
    }

    object EventsDump : Event("accounts.events_dump")

    object BouncerFlow {
        object Update : Event("accounts.bouncer.update")
    }

    object AccountList {
        object Items : Event("accounts.list.items")
        object Finished : Event("accounts.list.finished")
        object Shown : Event("accounts.list.shown")
    }
}

/** The parameters every report carries; the payment session of a pay link among them. */
class CommonParamsProvider {
    var paySessionId: String? = null
        private set

    fun setPaySessionId(id: String) {
        paySessionId = id
    }

    fun clear() {
        paySessionId = null
    }
}

object LinkEvent {
    object PayUrl : Event("link.pay_url")
    object PayResolved : Event("link.pay_resolved")
    object Error : Event("link.error")
    object OpenInBrowser : Event("link.open_in_browser")
}
