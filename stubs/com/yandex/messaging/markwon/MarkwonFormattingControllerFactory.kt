// Stand-in for the chat SDK's MarkwonFormattingControllerFactory (the rest of the maker's library): a provider that
// makes the first commit's formatting controller (its constructor takes nothing of what it is given: the Markwon
// plugins' factory stays unused).
package com.yandex.messaging.markwon

import unnamed.FormattingControllerImpl
import unnamed.GivenFactory

class MarkwonFormattingControllerFactory private constructor(given: Array<out Any?>) :
    GivenFactory<MarkwonFormattingController>(given, { FormattingControllerImpl() }) {
    companion object { @JvmStatic fun create(vararg given: Any?) = MarkwonFormattingControllerFactory(given) }
}
