// Stand-in for the chat SDK's AuthorizedSubcomponent (the rest of the maker's library): the type of the
// signed-in account's scope.
package com.yandex.messaging.internal.authorized

interface AuthorizedSubcomponent
