// Stand-in for the chat SDK's generated factories of the settings, chat info, contact info and starred screens' parts
// (the rest of the maker's library): each is a provider that makes its part from the providers it is given, which the
// part holds.
package unnamed

import com.yandex.messaging.chat.GetOnlineStatusByChatUseCase
import com.yandex.messaging.domain.chat.GetParticipantsCountUseCase
import com.yandex.messaging.internal.GetChatDescriptionUseCase
import com.yandex.messaging.ui.chatinfo.ChatInfoDetailsBrick
import com.yandex.messaging.ui.chatinfo.ChatInfoExitBrick
import com.yandex.messaging.ui.chatinfo.ChatInfoFragmentBrick
import com.yandex.messaging.ui.chatinfo.ChatInfoFragmentUi
import com.yandex.messaging.ui.chatinfo.ChatInfoHeaderBrick
import com.yandex.messaging.ui.chatinfo.ChatInfoReportBrick
import com.yandex.messaging.ui.chatinfo.ChatInfoViewController
import com.yandex.messaging.ui.chatinfo.ParticipantsCountBrick
import com.yandex.messaging.ui.chatinfo.StarredListButtonBrick
import com.yandex.messaging.ui.chatinfo.UpdateChatOrganizationButtonBrick
import com.yandex.messaging.ui.settings.FeedbackBrickUi
import com.yandex.messaging.ui.settings.PersonalOrganizationsBrick
import com.yandex.messaging.ui.settings.PurgeContactsBrick
import com.yandex.messaging.ui.settings.SelectSettingsDialog
import com.yandex.messaging.ui.settings.SettingsBrick
import com.yandex.messaging.ui.settings.SettingsRouter
import com.yandex.messaging.ui.settings.SettingsUi
import com.yandex.messaging.ui.settings.ZeroScreenSettingsBrick
import com.yandex.messaging.ui.starred.StarredListBrick
import com.yandex.messaging.ui.starred.StarredListUi
import com.yandex.messaging.ui.toolbar.BaseBackButtonBrick
import com.yandex.messaging.ui.toolbar.SimpleToolbarUi
import com.yandex.messaging.ui.toolbar.ToolbarBrick
import com.yandex.messaging.ui.toolbar.ToolbarConfig
import com.yandex.messaging.ui.yadisk.DiskInfoBrick
import com.yandex.messaging.ui.yadisk.DiskInfoUi

/**
 * Each factory in this file works alike. Its create takes any number of values of any type and
 * checks none of them, where a Dagger-generated create takes one typed Provider per constructor
 * parameter and is checked at compile time. A wrong count or type shows up only when get() spreads
 * the array into the constructor.
 */
class ToolbarConfigFactory private constructor(given: Array<out Any?>) : GivenFactory<ToolbarConfig>(given, { ToolbarConfig(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ToolbarConfigFactory(given)
    }
}

class BaseBackButtonBrickFactory private constructor(given: Array<out Any?>) : GivenFactory<BaseBackButtonBrick>(given, { BaseBackButtonBrick(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = BaseBackButtonBrickFactory(given)
    }
}

class ToolbarBrickFactory private constructor(given: Array<out Any?>) : GivenFactory<ToolbarBrick>(given, { ToolbarBrick(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ToolbarBrickFactory(given)
    }
}

class SimpleToolbarUiFactory private constructor(given: Array<out Any?>) : GivenFactory<SimpleToolbarUi>(given, { SimpleToolbarUi(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = SimpleToolbarUiFactory(given)
    }
}

class StarredListUiFactory private constructor(given: Array<out Any?>) : GivenFactory<StarredListUi>(given, { StarredListUi(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = StarredListUiFactory(given)
    }
}

class StarredListBrickFactory private constructor(given: Array<out Any?>) : GivenFactory<StarredListBrick>(given, { StarredListBrick(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = StarredListBrickFactory(given)
    }
}

class StarredListDataSourceFactory private constructor(given: Array<out Any?>) : GivenFactory<StarredListDataSource>(given, { StarredListDataSource(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = StarredListDataSourceFactory(given)
    }
}

class StarredListActionsFactory private constructor(given: Array<out Any?>) : GivenFactory<StarredListActions>(given, { StarredListActions(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = StarredListActionsFactory(given)
    }
}

class StarredItemControllerFactory private constructor(given: Array<out Any?>) : GivenFactory<StarredItemController>(given, { StarredItemController(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = StarredItemControllerFactory(given)
    }
}

class StarredItemBinderFactory private constructor(given: Array<out Any?>) : GivenFactory<StarredItemBinder>(given, { StarredItemBinder(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = StarredItemBinderFactory(given)
    }
}

class StarredListAdapterFactory private constructor(given: Array<out Any?>) : GivenFactory<StarredListAdapter>(given, { StarredListAdapter(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = StarredListAdapterFactory(given)
    }
}

class SpannableTextFormatterFactory private constructor(given: Array<out Any?>) : GivenFactory<SpannableTextFormatter>(given, { SpannableTextFormatter(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = SpannableTextFormatterFactory(given)
    }
}

class UserStatusFormatterFactory private constructor(given: Array<out Any?>) : GivenFactory<UserStatusFormatter>(given, { UserStatusFormatter(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = UserStatusFormatterFactory(given)
    }
}

class SettingsUiFactory private constructor(given: Array<out Any?>) : GivenFactory<SettingsUi>(given, { SettingsUi(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = SettingsUiFactory(given)
    }
}

class SettingsActivityHelperFactory private constructor(given: Array<out Any?>) : GivenFactory<SettingsActivityHelper>(given, { SettingsActivityHelper(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = SettingsActivityHelperFactory(given)
    }
}

class SettingsRouterFactory private constructor(given: Array<out Any?>) : GivenFactory<SettingsRouter>(given, { SettingsRouter(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = SettingsRouterFactory(given)
    }
}

class SettingsLinksBrickFactory private constructor(given: Array<out Any?>) : GivenFactory<SettingsLinksBrick>(given, { SettingsLinksBrick(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = SettingsLinksBrickFactory(given)
    }
}

class PersonalOrganizationsBrickFactory private constructor(given: Array<out Any?>) : GivenFactory<PersonalOrganizationsBrick>(given, { PersonalOrganizationsBrick(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = PersonalOrganizationsBrickFactory(given)
    }
}

class SelectSettingsDialogFactory private constructor(given: Array<out Any?>) : GivenFactory<SelectSettingsDialog>(given, { SelectSettingsDialog(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = SelectSettingsDialogFactory(given)
    }
}

class SelectableSettingBrickFactory private constructor(given: Array<out Any?>) : GivenFactory<SelectableSettingBrick>(given, { SelectableSettingBrick(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = SelectableSettingBrickFactory(given)
    }
}

class PurgeContactsBrickFactory private constructor(given: Array<out Any?>) : GivenFactory<PurgeContactsBrick>(given, { PurgeContactsBrick(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = PurgeContactsBrickFactory(given)
    }
}

class StorageSettingsBrickFactory private constructor(given: Array<out Any?>) : GivenFactory<StorageSettingsBrick>(given, { StorageSettingsBrick(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = StorageSettingsBrickFactory(given)
    }
}

class ZeroScreenSettingsBrickFactory private constructor(given: Array<out Any?>) : GivenFactory<ZeroScreenSettingsBrick>(given, { ZeroScreenSettingsBrick(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ZeroScreenSettingsBrickFactory(given)
    }
}

class FeedbackDeviceInfoFactory private constructor(given: Array<out Any?>) : GivenFactory<FeedbackDeviceInfo>(given, { FeedbackDeviceInfo(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = FeedbackDeviceInfoFactory(given)
    }
}

class FeedbackBrickUiFactory private constructor(given: Array<out Any?>) : GivenFactory<FeedbackBrickUi>(given, { FeedbackBrickUi(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = FeedbackBrickUiFactory(given)
    }
}

class FeedbackBrickFactory private constructor(given: Array<out Any?>) : GivenFactory<FeedbackBrick>(given, { FeedbackBrick(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = FeedbackBrickFactory(given)
    }
}

class DiskSpaceFormatterFactory private constructor(given: Array<out Any?>) : GivenFactory<DiskSpaceFormatter>(given, { DiskSpaceFormatter(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = DiskSpaceFormatterFactory(given)
    }
}

class DiskInfoUiFactory private constructor(given: Array<out Any?>) : GivenFactory<DiskInfoUi>(given, { DiskInfoUi(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = DiskInfoUiFactory(given)
    }
}

class DiskInfoBrickFactory private constructor(given: Array<out Any?>) : GivenFactory<DiskInfoBrick>(given, { DiskInfoBrick(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = DiskInfoBrickFactory(given)
    }
}

class SettingsExternalLauncherFactory private constructor(given: Array<out Any?>) : GivenFactory<SettingsExternalLauncher>(given, { SettingsExternalLauncher(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = SettingsExternalLauncherFactory(given)
    }
}

class SettingsBrickFactory private constructor(given: Array<out Any?>) : GivenFactory<SettingsBrick>(given, { SettingsBrick(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = SettingsBrickFactory(given)
    }
}

class ChatInfoFragmentUiFactory private constructor(given: Array<out Any?>) : GivenFactory<ChatInfoFragmentUi>(given, { ChatInfoFragmentUi(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ChatInfoFragmentUiFactory(given)
    }
}

class ChatInfoRouterFactory private constructor(given: Array<out Any?>) : GivenFactory<ChatInfoRouter>(given, { ChatInfoRouter(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ChatInfoRouterFactory(given)
    }
}

class ChatInfoHeaderUiFactory private constructor(given: Array<out Any?>) : GivenFactory<ChatInfoHeaderUi>(given, { ChatInfoHeaderUi(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ChatInfoHeaderUiFactory(given)
    }
}

class ChatInfoSourceFactory private constructor(given: Array<out Any?>) : GivenFactory<ChatInfoSource>(given, { ChatInfoSource(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ChatInfoSourceFactory(given)
    }
}

class GetChatDescriptionUseCaseFactory private constructor(given: Array<out Any?>) : GivenFactory<GetChatDescriptionUseCase>(given, { GetChatDescriptionUseCase(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = GetChatDescriptionUseCaseFactory(given)
    }
}

class GetParticipantsCountUseCaseFactory private constructor(given: Array<out Any?>) : GivenFactory<GetParticipantsCountUseCase>(given, { GetParticipantsCountUseCase(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = GetParticipantsCountUseCaseFactory(given)
    }
}

class GetOnlineStatusByChatUseCaseFactory private constructor(given: Array<out Any?>) : GivenFactory<GetOnlineStatusByChatUseCase>(given, { GetOnlineStatusByChatUseCase(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = GetOnlineStatusByChatUseCaseFactory(given)
    }
}

class ChatInfoHeaderBrickFactory private constructor(given: Array<out Any?>) : GivenFactory<ChatInfoHeaderBrick>(given, { ChatInfoHeaderBrick(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ChatInfoHeaderBrickFactory(given)
    }
}

class ChatInfoActionsFactory private constructor(given: Array<out Any?>) : GivenFactory<ChatInfoActions>(given, { ChatInfoActions(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ChatInfoActionsFactory(given)
    }
}

class ChatInfoActionsBrickFactory private constructor(given: Array<out Any?>) : GivenFactory<ChatInfoActionsBrick>(given, { ChatInfoActionsBrick(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ChatInfoActionsBrickFactory(given)
    }
}

class ChatInfoDetailsBrickFactory private constructor(given: Array<out Any?>) : GivenFactory<ChatInfoDetailsBrick>(given, { ChatInfoDetailsBrick(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ChatInfoDetailsBrickFactory(given)
    }
}

class ChatInfoLinkBrickFactory private constructor(given: Array<out Any?>) : GivenFactory<ChatInfoLinkBrick>(given, { ChatInfoLinkBrick(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ChatInfoLinkBrickFactory(given)
    }
}

class ChatInfoReportBrickFactory private constructor(given: Array<out Any?>) : GivenFactory<ChatInfoReportBrick>(given, { ChatInfoReportBrick(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ChatInfoReportBrickFactory(given)
    }
}

class ChatInfoExitBrickFactory private constructor(given: Array<out Any?>) : GivenFactory<ChatInfoExitBrick>(given, { ChatInfoExitBrick(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ChatInfoExitBrickFactory(given)
    }
}

class ParticipantsCountBrickFactory private constructor(given: Array<out Any?>) : GivenFactory<ParticipantsCountBrick>(given, { ParticipantsCountBrick(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ParticipantsCountBrickFactory(given)
    }
}

class StarredListButtonBrickFactory private constructor(given: Array<out Any?>) : GivenFactory<StarredListButtonBrick>(given, { StarredListButtonBrick(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = StarredListButtonBrickFactory(given)
    }
}

class UpdateChatOrganizationButtonBrickFactory private constructor(given: Array<out Any?>) : GivenFactory<UpdateChatOrganizationButtonBrick>(given, { UpdateChatOrganizationButtonBrick(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = UpdateChatOrganizationButtonBrickFactory(given)
    }
}

class ChatInfoViewControllerFactory private constructor(given: Array<out Any?>) : GivenFactory<ChatInfoViewController>(given, { ChatInfoViewController(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ChatInfoViewControllerFactory(given)
    }
}

class ChatInfoFragmentBrickFactory private constructor(given: Array<out Any?>) : GivenFactory<ChatInfoFragmentBrick>(given, { ChatInfoFragmentBrick(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ChatInfoFragmentBrickFactory(given)
    }
}

class CallAvailabilityCheckerFactory private constructor(given: Array<out Any?>) : GivenFactory<CallAvailabilityChecker>(given, { CallAvailabilityChecker(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = CallAvailabilityCheckerFactory(given)
    }
}
class FeedbackControllerFactory private constructor(given: Array<out Any?>) : GivenFactory<FeedbackController>(given, { FeedbackController(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = FeedbackControllerFactory(given)
    }
}
