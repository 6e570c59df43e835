// Stand-in for the chat SDK's MessageViewHolderArgsFactory (the maker's library): makes what a timeline row is given,
// ViewHolderDependencies (the pieces' MessageViewHolderArgs, which the first commit's rows take), from the values the
// view-holder scope hands it: the container's context, and the sign-in state, users, experiments, image manager
// (a lazy) and analytics reporter among them by type, else the plain ones.
package com.yandex.messaging.internal.view.timeline

import android.view.ViewGroup
import com.yandex.images.ImageManager
import com.yandex.messaging.internal.auth.AuthorizationObservable
import kotlinx.coroutines.MainScope
import unnamed.AnalyticsReporter
import unnamed.DisplayUserObservable
import unnamed.ExperimentConfig

object MessageViewHolderArgsFactory {
    @JvmStatic
    fun create(vararg given: Any?): ViewHolderDependencies {
        val images = given.filterIsInstance<dagger.Lazy<*>>().firstOrNull()
        return ViewHolderDependencies(
            (given[0] as ViewGroup).context,
            given.filterIsInstance<AuthorizationObservable>().firstOrNull() ?: AuthorizationObservable(),
            given.filterIsInstance<DisplayUserObservable>().firstOrNull() ?: DisplayUserObservable(),
            given.filterIsInstance<ExperimentConfig>().firstOrNull() ?: ExperimentConfig(),
            { images?.get() as? ImageManager ?: ImageManager() },
            MainScope(),
            given.filterIsInstance<AnalyticsReporter>().firstOrNull(),
        )
    }
}
