// Stand-in for the chat SDK's storage under its obfuscated name a (the rest of the maker's
// library): holds what it is given.
package com.yandex.messaging.internal.storage

class a(vararg val given: Any?)
