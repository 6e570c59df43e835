// Stand-in for the chat SDK's CrossAppOnlineChecker (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.calls

@Suppress("unused")
class CrossAppOnlineChecker
