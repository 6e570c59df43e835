/*
 * FileProvider whose authority is the package name plus a fixed suffix; getFileUri builds content
 * URIs under that authority.
 */
package com.yandex.messaging

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

class MessagingFileProvider : FileProvider() {
    companion object {
        /**
         * This must match the authority declared for this provider in the manifest.
         */
        fun getAuthority(context: Context): String = context.packageName + ".messaging.fileprovider"

        fun getFileUri(context: Context, file: File): Uri = getUriForFile(context, getAuthority(context), file)
    }
}
