// Stand-in for the chat SDK's IsolatedFragment (the rest of the maker's library): a fragment of the
// isolated chat. Its component providers come from the profile's isolated scope, which waits in
// pending/ (the ProfileComponentImpl pieces), so the flow ends without one.
package com.yandex.messaging.isolated

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

abstract class IsolatedFragment : Fragment() {
    abstract fun getFragmentTag(): String

    fun componentProviderFlow(): Flow<IsolatedComponentProvider> = emptyFlow()

    fun userActionHost(): Fragment = this
}
