// Stand-in for the chat SDK (the maker's library): shared text and files, kept in and read from a Bundle.
package com.yandex.messaging.ui.sharing

import android.net.Uri
import android.os.Bundle

data class SharingData(val text: String?, val uris: List<Uri>)

object SharingDataBundles {
    private const val TEXT = "Messenger.Sharing.Text"
    private const val URIS = "Messenger.Sharing.Uris"

    fun fromBundle(bundle: Bundle): SharingData? {
        if (!bundle.containsKey(TEXT) && !bundle.containsKey(URIS)) return null
        @Suppress("DEPRECATION")
        return SharingData(bundle.getString(TEXT), bundle.getParcelableArrayList<Uri>(URIS).orEmpty())
    }

    fun toBundle(data: SharingData) = Bundle().apply {
        putString(TEXT, data.text)
        putParcelableArrayList(URIS, ArrayList(data.uris))
    }
}
