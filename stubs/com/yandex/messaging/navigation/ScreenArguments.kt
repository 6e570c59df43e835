// Stand-in for the chat SDK's ScreenArguments (the rest of the maker's library): the arguments a
// screen of the SDK's activity is opened with, kept in intents.
package com.yandex.messaging.navigation

import android.os.Parcelable

interface ScreenArguments : Parcelable
