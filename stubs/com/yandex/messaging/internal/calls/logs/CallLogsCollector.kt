// Stand-in for the chat SDK's CallLogsCollector (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.internal.calls.logs

@Suppress("unused")
class CallLogsCollector
