// Stand-in for com.facebook.internal.FetchedAppSettingsManager (Facebook SDK): the settings come
// from Facebook's servers, which can't be had; here they are what the app (or a test) holds, by
// default none turned off. Null settings make the fetch fail.
package com.facebook.internal

object FetchedAppSettingsManager {
    @Volatile
    var settings: FetchedAppSettings? = FetchedAppSettings()

    interface FetchedAppSettingsCallback {
        fun onSuccess(settings: FetchedAppSettings)
        fun onError()
    }

    fun getAppSettingsAsync(callback: FetchedAppSettingsCallback) {
        val current = settings
        if (current != null) callback.onSuccess(current) else callback.onError()
    }
}
