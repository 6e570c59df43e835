// Stand-in for the chat SDK's IsolatedFragment (the rest of the maker's library): a fragment of the
// isolated chat. Its component providers come from the profile's isolated scope: each profile the
// SDK's holder loads builds one for this fragment's activity.
package com.yandex.messaging.isolated

import androidx.fragment.app.Fragment
import com.yandex.messaging.sdk.SdkComponentHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

abstract class IsolatedFragment : Fragment() {
    abstract fun getFragmentTag(): String

    fun componentProviderFlow(): Flow<IsolatedComponentProvider> =
        SdkComponentHolder.get(requireContext()).profileHolder.profiles.map { it.isolatedFactory.activity(requireActivity()).build() }

    fun userActionHost(): Fragment = this
}
