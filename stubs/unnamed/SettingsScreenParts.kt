// Stand-in for the chat SDK's parts of the settings, chat info, contact info and starred screens that no built file
// declares (the rest of the maker's library): each holds what its factory is given.
package unnamed

class SettingsArguments(vararg val given: Any?)

class SettingsActivityHelper(vararg val given: Any?)

class SettingsExternalLauncher(vararg val given: Any?)

class SettingsLinksBrick(vararg val given: Any?)

class SelectableSettingBrick(vararg val given: Any?)

class StorageSettingsBrick(vararg val given: Any?)

class FeedbackDeviceInfo(vararg val given: Any?)

class FeedbackBrick(vararg val given: Any?)

class DiskSpaceFormatter(vararg val given: Any?)

class ChatInfoRouter(vararg val given: Any?)

class ChatInfoHeaderUi(vararg val given: Any?)

class ChatInfoActions(vararg val given: Any?)

class ChatInfoActionsBrick(vararg val given: Any?)

class ChatInfoLinkBrick(vararg val given: Any?)

class UserStatusFormatter(vararg val given: Any?)

class SpannableTextFormatter(vararg val given: Any?)

class CallAvailabilityChecker(vararg val given: Any?)

class StarredListDataSource(vararg val given: Any?)

class StarredListActions(vararg val given: Any?)

class StarredItemController(vararg val given: Any?)

class StarredItemBinder(vararg val given: Any?)

class StarredListAdapter(vararg val given: Any?)
