// Stand-in for the chat SDK's ImageViewerComponent (the rest of the maker's library): the image viewer's scope, as the
// profile scope's imageViewerFactory names it; its builder (MessengerSdkComponent.22's ImageViewerComponentBuilder)
// takes the fragment, the viewer's arguments, a permission manager and the saved state (optional).
package com.yandex.messaging.ui.imageviewer

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.yandex.alicekit.core.permissions.PermissionManager

interface ImageViewerComponent {
    interface Builder {
        fun fragment(fragment: Fragment): Builder

        fun args(args: ImageViewerArgs): Builder

        fun permissionManager(permissionManager: PermissionManager): Builder

        fun savedState(savedState: Bundle?): Builder

        fun build(): ImageViewerComponent
    }
}
