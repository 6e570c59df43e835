/*
 * Tests ReducedUserInfoResolver over a real profile database and an AuthorizedApiCalls double
 * holding one user. The first subscription to an unknown id fetches the user from the double and
 * stores it through MessengerCacheStorage. Later subscriptions are answered from the stored copy.
 * The test never idles the looper, yet expects both listeners to have been called by the time it
 * asserts.
 */
package com.yandex.messaging.internal.authorized

import android.os.Looper
import com.squareup.moshi.Moshi
import com.yandex.messaging.core.net.entities.UserData
import com.yandex.messaging.internal.net.AuthorizedApiCalls
import com.yandex.messaging.internal.storage.CacheObserver
import com.yandex.messaging.internal.storage.MessengerCacheStorage
import com.yandex.messaging.internal.storage.StorageComponent
import com.yandex.messaging.profile.ProfileModule
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.DebugCursorController
import unnamed.DispatcherProvider

@RunWith(RobolectricTestRunner::class)
class ReducedUserInfoResolverTest {
    @Test
    fun anUnknownUserIsFetchedSavedThroughTheFacadeAndToldToItsListeners() {
        val context = RuntimeEnvironment.getApplication()
        val db = ProfileModule().provideAppDatabase(
            context, File(context.filesDir, "profile"), Moshi.Builder().build(), DebugCursorController(), Looper.getMainLooper()
        ) as StorageComponent
        val observer = CacheObserver()
        // The API double starts with a single known user, "u1".
        val api = AuthorizedApiCalls().apply { users += UserData("u1", "Ann") }
        val resolver = ReducedUserInfoResolver(
            Looper.getMainLooper(), db, MessengerCacheStorage(db, observer, context), observer, { api }, DispatcherProvider(),
            ProfileRemovedDispatcher()
        )
        val heard = mutableListOf<String>()
        resolver.subscribe("u1") { heard += "first ${it.displayName}" }
        // Now stored: a second listener is answered at once, the server is not asked again.
        api.users.clear()
        resolver.subscribe("u1") { heard += "second ${it.displayName}" }
        // "nobody" is unknown to both storage and the double, so its listener is expected never to
        // be called.
        resolver.subscribe("nobody") { heard += "nobody" }
        assertEquals(listOf("first Ann", "second Ann"), heard)
    }
}
