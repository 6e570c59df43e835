// Stand-in for the chat SDK's OverlayController (the rest of the maker's library): its Factory holds what the thread
// list's scope gives it; OverlayControllerFactoryProvider is the provider that makes that factory.
package com.yandex.messaging.internal.view.timeline.overlay

import unnamed.GivenFactory

class OverlayController {
    class Factory(vararg val given: Any?)
}

object OverlayControllerFactoryProvider {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { OverlayController.Factory(*given) }
}
