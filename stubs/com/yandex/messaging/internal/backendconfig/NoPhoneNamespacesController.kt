// Stand-in for the chat SDK's NoPhoneNamespacesController (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.internal.backendconfig

@Suppress("unused")
class NoPhoneNamespacesController
