// Stand-in for the chat SDK's MessengerEnvironment (the rest of the maker's library): the messenger's server environments.
package com.yandex.messaging

enum class MessengerEnvironment { PRODUCTION, PRODUCTION_TEAM, ALPHA, TESTING }
