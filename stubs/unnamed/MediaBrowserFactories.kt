// Stand-in for the chat SDK's generated factories of the media browser's scope (the rest of the maker's library): each
// is a provider that makes its class from what it is given, in the class's constructor order (GivenFactory); a
// stand-in class keeps what it is given. Also the scope and the small types it holds; the browsed chat's data source
// hands on its chat.
package unnamed

import com.yandex.messaging.ExistingChatRequest
import com.yandex.messaging.dialogmenu.BottomSheetDialogMenuUi
import com.yandex.messaging.ui.chatinfo.mediabrowser.MediaBrowserDialogMenu
import com.yandex.messaging.ui.chatinfo.mediabrowser.MediaBrowserTabUi
import com.yandex.messaging.ui.chatinfo.mediabrowser.links.LinksTabUi
import com.yandex.messaging.ui.chatinfo.mediabrowser.photos.PhotosBrowserAdapter
import com.yandex.messaging.ui.chatinfo.mediabrowser.ui.MediaBrowserBrick
import com.yandex.messaging.ui.chatinfo.mediabrowser.ui.MediaBrowserPagerAdapter

/** The media browser's scope: it gives its brick. */
interface MediaBrowserBrickComponent {
    fun getBrick(): MediaBrowserBrick
}

/** The browsed chat's media: the chat it is of. */
class MediaDataSource(val chatRequest: ExistingChatRequest)

class MediaStore(vararg val given: Any?)

class PhotoLoader(vararg val given: Any?)

class LinksRequest(vararg val given: Any?)

class MediaListUseCase(vararg val given: Any?)

class MediaPresenter(vararg val given: Any?)

class MediaDownloadUi(vararg val given: Any?)

class DialogMenuDependency(vararg val given: Any?)

class MediaBrowserUseCase(vararg val given: Any?)

class ChatStatsUseCase(vararg val given: Any?)

class MediaNavigator(vararg val given: Any?)

class ChatMediaState(vararg val given: Any?)

class LinksUi(vararg val given: Any?)

class FilesUseCase(vararg val given: Any?)

class FilesAdapter(vararg val given: Any?)

class MediaStoreFactory private constructor(given: Array<out Any?>) : GivenFactory<MediaStore>(given, { MediaStore(*it) }) {
    companion object { @JvmStatic fun create(vararg given: Any?) = MediaStoreFactory(given) }
}

class MediaBrowserTabUiFactory private constructor(given: Array<out Any?>) : GivenFactory<MediaBrowserTabUi>(given, { MediaBrowserTabUi(*it) }) {
    companion object { @JvmStatic fun create(vararg given: Any?) = MediaBrowserTabUiFactory(given) }
}

class PhotoLoaderFactory private constructor(given: Array<out Any?>) : GivenFactory<PhotoLoader>(given, { PhotoLoader(*it) }) {
    companion object { @JvmStatic fun create(vararg given: Any?) = PhotoLoaderFactory(given) }
}

class PhotosBrowserAdapterFactory private constructor(given: Array<out Any?>) : GivenFactory<PhotosBrowserAdapter>(given, { PhotosBrowserAdapter(*it) }) {
    companion object { @JvmStatic fun create(vararg given: Any?) = PhotosBrowserAdapterFactory(given) }
}

class LinksRequestFactory private constructor(given: Array<out Any?>) : GivenFactory<LinksRequest>(given, { LinksRequest(*it) }) {
    companion object { @JvmStatic fun create(vararg given: Any?) = LinksRequestFactory(given) }
}

class MediaListUseCaseFactory private constructor(given: Array<out Any?>) : GivenFactory<MediaListUseCase>(given, { MediaListUseCase(*it) }) {
    companion object { @JvmStatic fun create(vararg given: Any?) = MediaListUseCaseFactory(given) }
}

class MediaPresenterFactory private constructor(given: Array<out Any?>) : GivenFactory<MediaPresenter>(given, { MediaPresenter(*it) }) {
    companion object { @JvmStatic fun create(vararg given: Any?) = MediaPresenterFactory(given) }
}

class MediaDownloadUiFactory private constructor(given: Array<out Any?>) : GivenFactory<MediaDownloadUi>(given, { MediaDownloadUi(*it) }) {
    companion object { @JvmStatic fun create(vararg given: Any?) = MediaDownloadUiFactory(given) }
}

class BottomSheetDialogMenuUiFactory private constructor(given: Array<out Any?>) : GivenFactory<BottomSheetDialogMenuUi>(given, { BottomSheetDialogMenuUi(*it) }) {
    companion object { @JvmStatic fun create(vararg given: Any?) = BottomSheetDialogMenuUiFactory(given) }
}

class DialogMenuFactory private constructor(given: Array<out Any?>) : GivenFactory<DialogMenuDependency>(given, { DialogMenuDependency(*it) }) {
    companion object { @JvmStatic fun create(vararg given: Any?) = DialogMenuFactory(given) }
}

class MediaBrowserDialogMenuFactory private constructor(given: Array<out Any?>) : GivenFactory<MediaBrowserDialogMenu>(given, { MediaBrowserDialogMenu(*it) }) {
    companion object { @JvmStatic fun create(vararg given: Any?) = MediaBrowserDialogMenuFactory(given) }
}

class MediaBrowserUseCaseFactory private constructor(given: Array<out Any?>) : GivenFactory<MediaBrowserUseCase>(given, { MediaBrowserUseCase(*it) }) {
    companion object { @JvmStatic fun create(vararg given: Any?) = MediaBrowserUseCaseFactory(given) }
}

class ChatStatsUseCaseFactory private constructor(given: Array<out Any?>) : GivenFactory<ChatStatsUseCase>(given, { ChatStatsUseCase(*it) }) {
    companion object { @JvmStatic fun create(vararg given: Any?) = ChatStatsUseCaseFactory(given) }
}

class MediaNavigatorFactory private constructor(given: Array<out Any?>) : GivenFactory<MediaNavigator>(given, { MediaNavigator(*it) }) {
    companion object { @JvmStatic fun create(vararg given: Any?) = MediaNavigatorFactory(given) }
}

class ChatMediaStateFactory private constructor(given: Array<out Any?>) : GivenFactory<ChatMediaState>(given, { ChatMediaState(*it) }) {
    companion object { @JvmStatic fun create(vararg given: Any?) = ChatMediaStateFactory(given) }
}

class LinksUiFactory private constructor(given: Array<out Any?>) : GivenFactory<LinksUi>(given, { LinksUi(*it) }) {
    companion object { @JvmStatic fun create(vararg given: Any?) = LinksUiFactory(given) }
}

class LinksTabUiFactory private constructor(given: Array<out Any?>) : GivenFactory<LinksTabUi>(given, { LinksTabUi(*it) }) {
    companion object { @JvmStatic fun create(vararg given: Any?) = LinksTabUiFactory(given) }
}

class FilesUseCaseFactory private constructor(given: Array<out Any?>) : GivenFactory<FilesUseCase>(given, { FilesUseCase(*it) }) {
    companion object { @JvmStatic fun create(vararg given: Any?) = FilesUseCaseFactory(given) }
}

class FilesAdapterFactory private constructor(given: Array<out Any?>) : GivenFactory<FilesAdapter>(given, { FilesAdapter(*it) }) {
    companion object { @JvmStatic fun create(vararg given: Any?) = FilesAdapterFactory(given) }
}

class MediaBrowserPagerAdapterFactory private constructor(given: Array<out Any?>) : GivenFactory<MediaBrowserPagerAdapter>(given, { MediaBrowserPagerAdapter(*it) }) {
    companion object { @JvmStatic fun create(vararg given: Any?) = MediaBrowserPagerAdapterFactory(given) }
}

class MediaBrowserBrickCreator private constructor(given: Array<out Any?>) : GivenFactory<MediaBrowserBrick>(given, { MediaBrowserBrick(*it) }) {
    companion object { @JvmStatic fun create(vararg given: Any?) = MediaBrowserBrickCreator(given) }
}

/** The media loader (its stand-in takes nothing). */
class MediaLoaderFactory private constructor(given: Array<out Any?>) : GivenFactory<MediaLoader>(given, { MediaLoader() }) {
    companion object { @JvmStatic fun create(vararg given: Any?) = MediaLoaderFactory(given) }
}

/** The browsed chat, from the media's data source it is given. */
