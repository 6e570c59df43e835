// Stand-in for the chat SDK's SystemAttachmentsSelectionUi (the rest of the maker's library): the
// system picker of files to attach, opened from the activity (the picker screen is not rebuilt).
package com.yandex.messaging.attachments

import android.app.Activity

class SystemAttachmentsSelectionUi(val activity: Activity)
