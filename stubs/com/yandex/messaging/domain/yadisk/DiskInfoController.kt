// Stand-in for the chat SDK's DiskInfoController (the rest of the maker's library): holds what it is given.
package com.yandex.messaging.domain.yadisk

@Suppress("unused")
class DiskInfoController(private vararg val given: Any?)
