// Stand-in for the chat SDK's settings screen parts (the rest of the maker's library): the screen's brick, UI and
// router and its sections (profile, organizations, theme dialog, contacts purge, advanced, zero screen, feedback);
// each holds what its factory is given.
package com.yandex.messaging.ui.settings

class SettingsBrick(vararg val given: Any?)

class SettingsUi(vararg val given: Any?)

class SettingsRouter(vararg val given: Any?)

class SettingsProfileBrick(vararg val given: Any?)

class PersonalOrganizationsBrick(vararg val given: Any?)

class SelectSettingsDialog(vararg val given: Any?)

class PurgeContactsBrick(vararg val given: Any?)

class AdvancedSettingsBrick(vararg val given: Any?)

class ZeroScreenSettingsBrick(vararg val given: Any?)

class FeedbackBrickUi(vararg val given: Any?)
