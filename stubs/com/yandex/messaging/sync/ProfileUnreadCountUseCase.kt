// Stand-in for the chat SDK's ProfileUnreadCountUseCase (the rest of the maker's library): a type the built files name; nothing of it is called.
package com.yandex.messaging.sync

interface ProfileUnreadCountUseCase
