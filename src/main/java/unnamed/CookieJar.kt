/*
 * Interface for per-URL cookie storage, with NO_COOKIES as a shared no-op implementation.
 */
package unnamed

import okhttp3.Cookie
import okhttp3.HttpUrl

/**
 * Stores and supplies HTTP cookies by URL.
 */
interface CookieJar {

    /**
     * Saves the [cookies] received for [url].
     */
    fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>)

    /**
     * Returns the cookies to send for [url].
     */
    fun loadForRequest(url: HttpUrl): List<Cookie>

    companion object {

        // JvmField exposes this as a plain static field for Java callers; every use shares one
        // instance.
        @JvmField
        val NO_COOKIES: CookieJar = NoCookieJar()

        /** A cookie jar that never accepts any cookies. */
        private class NoCookieJar : CookieJar {
            // Received cookies are discarded.
            override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            }

            override fun loadForRequest(url: HttpUrl): List<Cookie> = emptyList()
        }
    }
}
