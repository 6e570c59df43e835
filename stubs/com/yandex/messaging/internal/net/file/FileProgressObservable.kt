// Stand-in for the chat SDK's FileProgressObservable (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.internal.net.file

@Suppress("unused")
class FileProgressObservable
