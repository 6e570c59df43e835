// Stand-in for the chat SDK's DivModule and DivViewBinders (the rest of the maker's library): the div messages'
// dependencies and view binder, made over a div controller; each keeps the controller it is given.
package com.yandex.messaging.div

import unnamed.DivDependencies
import unnamed.DivViewBinder

object DivModule {
    @JvmStatic fun provideDivDependencies(controller: DivController) = DivDependencies(controller)
}

object DivViewBinders {
    @JvmStatic fun create(controller: DivController) = DivViewBinder(controller)
}
