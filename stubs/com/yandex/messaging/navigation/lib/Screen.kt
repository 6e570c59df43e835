// Stand-in for the chat SDK's navigation library's Screen (the rest of the maker's library): a screen
// of the SDK's activity, by its key and with its arguments, kept in intents.
package com.yandex.messaging.navigation.lib

import android.os.Parcel
import android.os.Parcelable
import com.yandex.messaging.navigation.ScreenArguments

class Screen(private val key: String, private val arguments: ScreenArguments?) : Parcelable {
    fun key() = key

    fun arguments() = arguments

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeParcelable(arguments, flags)
    }

    override fun toString() = "Screen($key)"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Screen> {
            @Suppress("DEPRECATION")
            override fun createFromParcel(source: Parcel) =
                Screen(source.readString()!!, source.readParcelable(Screen::class.java.classLoader))

            override fun newArray(size: Int) = arrayOfNulls<Screen>(size)
        }
    }
}
