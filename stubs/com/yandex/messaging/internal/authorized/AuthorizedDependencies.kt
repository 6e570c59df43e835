// Stand-in for the maker's chat SDK (com.yandex.messaging, not served by any registry): the
// dependencies an authorized action gets once the user's component is attached (the API calls).
package com.yandex.messaging.internal.authorized

class AuthorizedDependencies {
    val apiCalls = com.yandex.messaging.internal.net.AuthorizedApiCalls()
}
