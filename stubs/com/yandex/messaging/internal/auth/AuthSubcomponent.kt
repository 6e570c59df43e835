// Stand-in for the chat SDK's AuthSubcomponent (the rest of the maker's library): the type of the profile's sign-in scope.
package com.yandex.messaging.internal.auth

interface AuthSubcomponent
