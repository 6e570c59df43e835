// Stand-in for the sign-in library's logout sheet data (a sign-in service is not rebuilt here): what
// the two logout slabs read (each its own fields) and the actions their buttons take.
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

class BottomSheetData(
    val isYandexApps: Boolean = false,
    val isThisAppLogoutAvailable: Boolean = false,
    val isExtraActionAvailable: Boolean = false,
    val showDeleteOption: Boolean = false,
    val isBranded: Boolean = false,
    val showLogoutOptions: Boolean = false,
    val reportParams: Map<String, String> = emptyMap(),
    val onLogout: () -> Unit = {},
    val onLogoutThisApp: () -> Unit = {},
    val onLogoutAll: () -> Unit = {},
    val onExtraAction: () -> Unit = {},
    val onDelete: () -> Unit = {},
    val onCancel: () -> Unit = {},
)
