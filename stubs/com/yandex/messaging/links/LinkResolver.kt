// Stand-in for the chat SDK's LinkResolver (the rest of the maker's library): holds what its factory is given (context, intent launcher, URI handler).
package com.yandex.messaging.links

@Suppress("unused")
class LinkResolver(vararg val given: Any?)
