// Stand-in for the chat SDK's ExperimentsWhiteList (the rest of the maker's library), made by the SDK's graph; it keeps what it is given.
package com.yandex.messaging.experiments

import com.yandex.messaging.sdk.MessagingConfiguration

@Suppress("unused")
class ExperimentsWhiteList(
    private val messagingConfiguration: MessagingConfiguration,
)
