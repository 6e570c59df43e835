// Stand-in for the chat SDK's signed-in user scope under its obfuscated name i0 (the rest of the
// maker's library): holds what it is given.
package com.yandex.messaging.internal.authorized

class i0(vararg val given: Any?)
