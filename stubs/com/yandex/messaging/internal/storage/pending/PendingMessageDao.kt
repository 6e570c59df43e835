// Stand-in for the chat SDK's PendingMessageDao (the rest of the maker's library): a type the storage component hands out.
package com.yandex.messaging.internal.storage.pending

class PendingMessageDao
