// Stand-in for the chat SDK's ToolbarWithSaveButtonUi (the rest of the maker's library): a toolbar with cancel and save buttons.
package com.yandex.messaging.ui.toolbar

import android.content.Context
import android.view.View
import android.widget.TextView

class ToolbarWithSaveButtonUi(context: Context) {
    val cancelButton = View(context)
    val saveButton = View(context)
    val saveButtonLabel = TextView(context)
}
