// Stand-in for the chat SDK's AttachmentsActivityComponent (the rest of the maker's library): the attachments' scope
// seen from the attachments, which read the hosting activity.
package com.yandex.messaging.attachments

import android.app.Activity
import com.yandex.messaging.sdk.AttachmentsComponent

interface AttachmentsActivityComponent : AttachmentsComponent {
    fun getActivity(): Activity
}
