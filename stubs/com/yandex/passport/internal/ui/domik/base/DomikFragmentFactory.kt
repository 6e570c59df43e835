// Stand-in for the sign-in library's login-flow fragment factory (a sign-in service is not rebuilt
// here): makes the fragment and hands it the track in its arguments.
package com.yandex.passport.internal.ui.domik.base

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.util.concurrent.Callable

object DomikFragmentFactory {
    const val KEY_TRACK = "track"

    fun baseNewInstance(track: Parcelable, factory: Callable<out Fragment>): Fragment =
        factory.call().apply { arguments = Bundle().apply { putParcelable(KEY_TRACK, track) } }
}
