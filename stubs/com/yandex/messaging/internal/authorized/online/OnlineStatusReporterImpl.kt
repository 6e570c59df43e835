// Stand-in for the chat SDK's OnlineStatusReporterImpl (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.internal.authorized.online

@Suppress("unused")
class OnlineStatusReporterImpl : unnamed.OnlineStatusReporter
