// Stand-in for the chat SDK's SavePresetActionDialogFactory (the rest of the maker's library): a provider of the
// save-preset dialog (the stand-in dialog takes nothing of what it is given).
package com.yandex.messaging.ui.statuses.save

import dagger.internal.Provider

class SavePresetActionDialogFactory private constructor(private val given: Array<out Any?>) : Provider<SavePresetActionDialog> {
    override fun get() = SavePresetActionDialog()

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = SavePresetActionDialogFactory(given)
    }
}
