// Stand-in for the chat SDK's generated factories of the built parts of the settings, chat info, contact info and
// starred screens (the rest of the maker's library): each makes its part through the part's constructor, from what the
// provider at each place gives in that constructor's order; where its piece gives another thing there, the plain
// value of the type (a router that goes nowhere, no custom statuses, the production environment, links that open
// nothing: the SDK's other screens and the server wait).
package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.yandex.messaging.ExistingChatRequest
import com.yandex.messaging.MessengerEnvironment
import com.yandex.messaging.domain.MetadataInteractor
import com.yandex.messaging.domain.statuses.GetDisplayUserStatusUseCase
import com.yandex.messaging.formatting.DefaultSpanCreator
import com.yandex.messaging.internal.GetChatMetadataUseCase
import com.yandex.messaging.internal.actions.Actions
import com.yandex.messaging.internal.auth.AuthorizationObservable
import com.yandex.messaging.internal.authorized.notifications.MessengerNotifications
import com.yandex.messaging.internal.team.gaps.CalcCurrentUserWorkflowUseCase
import com.yandex.messaging.ui.chatinfo.ContactInfoFragmentBrick
import com.yandex.messaging.ui.chatinfo.ContactInfoFragmentUi
import com.yandex.messaging.ui.chatinfo.ContactInfoViewModel
import com.yandex.messaging.ui.settings.ChooseOrganizationBrick
import com.yandex.messaging.ui.settings.ChooseOrganizationDialog
import com.yandex.messaging.ui.settings.EmployeeInfoBrick
import com.yandex.messaging.ui.settings.NotificationSettingBrick
import com.yandex.messaging.ui.settings.PersonalNameBrick
import com.yandex.messaging.ui.settings.PersonalOrganizationsAdapter
import com.yandex.messaging.ui.threadlist.PashalkaController
import com.yandex.messaging.ui.toolbar.ToolbarBrick
import com.yandex.messaging.user.GetUserOnlineStatusUseCase

/**
 * A getter, so each use builds a new proxy; its handler answers every Router call, default methods
 * included, with null, so no call opens or closes any screen.
 */
private val noRouter get() = java.lang.reflect.Proxy.newProxyInstance(Router::class.java.classLoader, arrayOf(Router::class.java)) { _, _, _ -> null } as Router

/**
 * A getter, so each use builds a new handler; its opener ignores the uri and the return intent and
 * reports false for every link, so no link is opened.
 */
private val noLinks get() = MessengerUriHandler(object : DeepLinkOpener { override fun open(uri: android.net.Uri, returnIntent: android.content.Intent?) = false })

internal class PersonalNameBrickFactory private constructor(given: Array<out Any?>) : GivenFactory<PersonalNameBrick>(given) {
    override fun get() = PersonalNameBrick(activity, at(1) { Features() }, at<FeatureProvider<StatusesFeatureToggle>>(2) { FeatureProvider { StatusesFeatureToggle() } },
        at(3) { MessengerEnvironment.PRODUCTION }, at(4) { AuthorizationObservable() }, at(5) { DisplayUserObservable() },
        at(6) { error("no personal status use case given") }, at(7) { Actions() }, at(8) { PashalkaController() }, at(9) { BrickArguments() })

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = PersonalNameBrickFactory(given)
    }
}

internal class NotificationSettingBrickFactory private constructor(given: Array<out Any?>) : GivenFactory<NotificationSettingBrick>(given) {
    override fun get() = NotificationSettingBrick(activity, at(1) { error("no personal status use case given") },
        FeatureProvider { at(2) { MessengerNotifications() } }, at<FeatureProvider<StatusesFeatureToggle>>(3) { FeatureProvider { StatusesFeatureToggle() } },
        at(4) { Handler(Looper.getMainLooper()) }, at(5) { error("no view preferences given") }, at(6) { error("no notifications dispatcher given") })

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = NotificationSettingBrickFactory(given)
    }
}

internal class ContactInfoFragmentBrickFactory private constructor(given: Array<out Any?>) : GivenFactory<ContactInfoFragmentBrick>(given) {
    override fun get() = ContactInfoFragmentBrick(at(0) { error("no contact screen ui given") }, activity, at(2) { error("no chat arguments given") },
        at(3) { noRouter }, at(4) { DisplayUserObservable() }, at(5) { ContactInfoViewModel() }, at(6) { ViewShownLogger() },
        at(7) { MessengerEnvironment.PRODUCTION }, at(8) { RestrictionsSource() }, at(9) { LastSeenFormatter() },
        at(10) { CalcCurrentUserWorkflowUseCase() }, at(11) { MetadataInteractor() }, at(12) { noLinks },
        at<IntentProvider>(13) { IntentProvider.EmptyIntentProvider }, at(14) { EmployeeInfoBrick(activity) }, at(15) { PashalkaController() },
        at<FeatureProvider<StatusesFeature>>(16) { FeatureProvider { StatusesFeature(false) } }, at(17) { GetDisplayUserStatusUseCase() },
        at(18) { GetUserOnlineStatusUseCase() })

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ContactInfoFragmentBrickFactory(given)
    }
}

class ContactInfoFragmentUiFactory private constructor(given: Array<out Any?>) : GivenFactory<ContactInfoFragmentUi>(given) {
    override fun get() = ContactInfoFragmentUi(activity, at(1) { ToolbarBrick(activity) }.ui)

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ContactInfoFragmentUiFactory(given)
    }
}

class EmployeeInfoBrickFactory private constructor(given: Array<out Any?>) : GivenFactory<EmployeeInfoBrick>(given) {
    /**
     * The activity is taken from the card ui's root view context, which must itself be an
     * Activity; a wrapped context makes the cast throw ClassCastException.
     */
    override fun get() = EmployeeInfoBrick(at<CardDetailsUi>(0) { error("no card ui given") }.root.context as Activity)

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = EmployeeInfoBrickFactory(given)
    }
}

class CardDetailsUiFactory private constructor(given: Array<out Any?>) : GivenFactory<CardDetailsUi>(given) {
    override fun get() = CardDetailsUi(activity)

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = CardDetailsUiFactory(given)
    }
}

class DefaultSpanCreatorFactory private constructor(given: Array<out Any?>) : GivenFactory<DefaultSpanCreator>(given) {
    override fun get() = DefaultSpanCreator(at(0) { noLinks })

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = DefaultSpanCreatorFactory(given)
    }
}

class GetChatMetadataUseCaseFactory private constructor(given: Array<out Any?>) : GivenFactory<GetChatMetadataUseCase>(given) {
    override fun get() = GetChatMetadataUseCase(at(0) { error("no chat scope given") }, at(1) { DispatcherProvider() })

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = GetChatMetadataUseCaseFactory(given)
    }
}

class ExistingChatRequestFactory private constructor(given: Array<out Any?>) : GivenFactory<ExistingChatRequest>(given) {
    /**
     * Position 0 may hold either kind. A MediaDataSource with a non-null chatRequest gives that
     * request as it is. Otherwise a new request is built from the chatId of the ChatInfoArguments
     * at position 0.
     */
    override fun get() = (GivenValues.at(given, 0) as? MediaDataSource)?.chatRequest
        ?: ExistingChatRequest(at<ChatInfoArguments>(0) { error("no chat info arguments given") }.chatId)

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ExistingChatRequestFactory(given)
    }
}

class ChooseOrganizationBrickFactory private constructor(given: Array<out Any?>) : GivenFactory<ChooseOrganizationBrick>(given) {
    override fun get() = ChooseOrganizationBrick(activity)

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ChooseOrganizationBrickFactory(given)
    }
}

class ChooseOrganizationDialogFactory private constructor(given: Array<out Any?>) : GivenFactory<ChooseOrganizationDialog>(given) {
    override fun get() = ChooseOrganizationDialog(activity, at(1) { PersonalOrganizationsAdapter() })

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ChooseOrganizationDialogFactory(given)
    }
}

/**
 * The value is built with no arguments, so the given providers are never read. A Dagger-generated
 * factory passes each provider's get() result to the constructor.
 */
class ContactInfoViewModelFactory private constructor(given: Array<out Any?>) : GivenFactory<ContactInfoViewModel>(given, { ContactInfoViewModel() }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ContactInfoViewModelFactory(given)
    }
}

class PashalkaControllerFactory private constructor(given: Array<out Any?>) : GivenFactory<PashalkaController>(given, { PashalkaController() }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = PashalkaControllerFactory(given)
    }
}

class ChatsRepositoryFactory private constructor(given: Array<out Any?>) : GivenFactory<ChatsRepository>(given, { ChatsRepository() }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ChatsRepositoryFactory(given)
    }
}

/** Its value is what it is given (the providers, kept as they are). */
class ChatsRepositoryDefaultsFactory private constructor(given: Array<out Any?>) : GivenFactory<Any>(given, { it }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ChatsRepositoryDefaultsFactory(given)
    }
}

class DateFormatterFactory private constructor(given: Array<out Any?>) : GivenFactory<DateFormatter>(given, { DateFormatter() }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = DateFormatterFactory(given)
    }
}

class LastSeenFormatterFactory private constructor(given: Array<out Any?>) : GivenFactory<LastSeenFormatter>(given, { LastSeenFormatter() }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = LastSeenFormatterFactory(given)
    }
}
