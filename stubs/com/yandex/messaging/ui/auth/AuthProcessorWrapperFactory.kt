// Stand-in for the chat SDK's AuthProcessorWrapperFactory (the rest of the maker's library): a provider that makes the
// first commit's AuthProcessor.Wrapper from the starter brick, authorization observable, intent provider and result
// processor it is given, in its constructor's order.
package com.yandex.messaging.ui.auth

import com.yandex.messaging.internal.auth.AuthorizationObservable
import unnamed.GivenFactory
import unnamed.PassportActivityResultProcessor
import unnamed.PassportIntentProvider
import unnamed.at

object AuthProcessorWrapperFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) {
        AuthProcessor.Wrapper(
            it.at<AuthStarterBrick>(0) { error("no starter brick given") }, it.at<AuthorizationObservable>(1) { error("no authorization observable given") },
            it.at(2) { PassportIntentProvider() }, it.at(3) { PassportActivityResultProcessor() },
        )
    }
}
