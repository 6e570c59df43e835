// Stand-in for the chat SDK's PermissionState (the rest of the maker's library): whether the contacts permission is had.
package com.yandex.messaging.contacts

enum class PermissionState { Granted, Denied, NotAsked }
