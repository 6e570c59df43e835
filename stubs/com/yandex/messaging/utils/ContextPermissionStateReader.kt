// Stand-in for the chat SDK's ContextPermissionStateReader (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.utils

@Suppress("unused")
class ContextPermissionStateReader
