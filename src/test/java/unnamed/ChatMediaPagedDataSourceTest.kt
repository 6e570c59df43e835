/*
 * Builds a real profile database and cache storage, stores the info of chat c1, and puts four
 * messages into the API calls of a user attached through UserScopeBridge. It then asks
 * ChatMediaPagedDataSource for its first page. The callback turns the page into key:fileId pairs,
 * or an error text, so one string shows both the order and the content of the items. The messages
 * cover each case the source must sort out: an image at key 0, a plain image, a text message and a
 * two-image gallery.
 */
package unnamed

import android.os.Looper
import com.squareup.moshi.Moshi
import com.yandex.messaging.ExistingChatRequest
import com.yandex.messaging.internal.ChatInfo
import com.yandex.messaging.internal.authorized.AuthorizedDependencies
import com.yandex.messaging.internal.authorized.UserScopeBridge
import com.yandex.messaging.internal.entities.GalleryMessageData
import com.yandex.messaging.internal.entities.ImageMessageData
import com.yandex.messaging.internal.entities.Message
import com.yandex.messaging.internal.entities.MessageData
import com.yandex.messaging.internal.storage.CacheObserver
import com.yandex.messaging.internal.storage.MessengerCacheStorage
import com.yandex.messaging.internal.storage.StorageComponent
import com.yandex.messaging.paging.PagingSource
import com.yandex.messaging.profile.ProfileModule
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChatMediaPagedDataSourceTest {
    @Test
    fun aCachedPageExpandsGalleriesAndSkipsTextAndPendingMessages() {
        val context = RuntimeEnvironment.getApplication()
        // The database is cast to StorageComponent, the type MessengerCacheStorage takes, and is
        // kept under a profile folder in the app's files directory.
        val db = ProfileModule().provideAppDatabase(
            context, File(context.filesDir, "profile"), Moshi.Builder().build(), DebugCursorController(), Looper.getMainLooper()
        ) as StorageComponent
        val storage = MessengerCacheStorage(db, CacheObserver(), context)
        storage.saveChatInfo(ExistingChatRequest("c1"), ChatInfo(1, "c1", null, 0, null, null, null, 0, 0, false, false,
            true, false, false, 2, false, false, false, null, false, null, null, 0, 0, 1, 1))
        val user = AuthorizedDependencies().apply {
            apiCalls.mediaMessages += listOf(
                Message("c1", 0, data = ImageMessageData("pending")),
                Message("c1", 100, data = ImageMessageData("a")),
                Message("c1", 200, data = MessageData("text")),
                Message("c1", 300, data = GalleryMessageData(listOf("b", "c").map { GalleryMessageData.Item(ImageMessageData(it)) })),
            )
        }
        // The bridge is attached to the user before it is handed to the source.
        val source = ChatMediaPagedDataSource("c1", storage, UserScopeBridge().apply { attach(user) }, MessageBuilder())

        // Left empty if neither callback runs, which the assertion would then show.
        var result = ""
        source.loadInitial(object : PagingSource.Callback<ChatMediaItem> {
            override fun onResult(page: PagingSource.Page<ChatMediaItem>) {
                // The gallery at 300 gives two entries that share key 300, one per image, so keys
                // are not unique within a page.
                result = page.items.joinToString { "${it.getKey()}:${it.fileId}" }
            }

            override fun onError(code: Int) {
                result = "error $code"
            }
        })
        // Newest first; the gallery gives one item per image, the text message and the pending image (no ref) none.
        assertEquals("300:b, 300:c, 100:a", result)
    }
}
