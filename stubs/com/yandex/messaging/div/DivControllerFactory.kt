// Stand-in for the chat SDK's DivControllerFactory (the rest of the maker's library): a provider that makes the
// DivController (the stand-in takes nothing).
package com.yandex.messaging.div

import unnamed.GivenFactory

object DivControllerFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { DivController() }
}
