/*
 * Callbacks the status chooser raises to its host: adding a status (optionally prefilled from a
 * Custom), selecting one, and going back.
 */
package com.yandex.messaging.ui.statuses

import unnamed.ChoosePersonalStatusDialogDelegate

interface ChoosePersonalStatusListener : ChoosePersonalStatusDialogDelegate {

    fun onAddStatus(bundleData: UserStatusViewData.CustomStatusViewData? = null)

    fun onStatusSelected(userStatus: UserStatusViewData)

    fun goBack()
}
