// Stand-in for the chat SDK's generated factories of the settings' sections named in this package (the rest of the
// maker's library): the advanced and profile sections hold what they are given; the organizations' adapter and its
// rows' maker.
package com.yandex.messaging.ui.settings

import unnamed.GivenFactory

class AdvancedSettingsBrickFactory private constructor(given: Array<out Any?>) : GivenFactory<AdvancedSettingsBrick>(given, { AdvancedSettingsBrick(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = AdvancedSettingsBrickFactory(given)
    }
}

class SettingsProfileBrickFactory private constructor(given: Array<out Any?>) : GivenFactory<SettingsProfileBrick>(given, { SettingsProfileBrick(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = SettingsProfileBrickFactory(given)
    }
}

class PersonalOrganizationsAdapterFactory private constructor(given: Array<out Any?>) : GivenFactory<PersonalOrganizationsAdapter>(given, { PersonalOrganizationsAdapter() }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = PersonalOrganizationsAdapterFactory(given)
    }
}

class PersonalOrganizationsItemFactoryFactory private constructor(given: Array<out Any?>) :
    GivenFactory<PersonalOrganizationsAdapter.ItemFactory>(given, { PersonalOrganizationsAdapter.ItemFactory(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = PersonalOrganizationsItemFactoryFactory(given)
    }
}
