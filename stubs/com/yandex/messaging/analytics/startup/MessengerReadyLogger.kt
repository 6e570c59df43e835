// Stand-in for the chat SDK's MessengerReadyLogger (the rest of the maker's library): a type the built files name; nothing of it is called.
package com.yandex.messaging.analytics.startup

interface MessengerReadyLogger
