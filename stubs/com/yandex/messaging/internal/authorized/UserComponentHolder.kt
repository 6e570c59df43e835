// Stand-in for the chat SDK's UserComponentHolder (the rest of the maker's library): holds what it
// is given.
package com.yandex.messaging.internal.authorized

class UserComponentHolder(vararg val given: Any?)
