// Stand-in for the chat SDK's ChooseOrganizationDialog (the rest of the maker's library): the organization picker;
// it keeps the adapter's list and what choosing one runs.
package com.yandex.messaging.ui.settings

import android.app.Activity

class ChooseOrganizationDialog(private val activity: Activity, val adapter: PersonalOrganizationsAdapter) {
    var onChosen: ((Long) -> Unit)? = null

    fun show(onChosen: (Long) -> Unit) {
        this.onChosen = onChosen
    }
}
