// Stand-in for the chat SDK's LinkHandler (the rest of the maker's library), a type the profile graph holds a provider of;
// the thread list's scope makes one over the activity's router (it holds what it is given).
package com.yandex.messaging.links

@Suppress("unused")
class LinkHandler(vararg val given: Any?)
