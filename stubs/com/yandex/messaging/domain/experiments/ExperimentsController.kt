// Stand-in for the chat SDK's ExperimentsController (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.domain.experiments

@Suppress("unused")
class ExperimentsController
