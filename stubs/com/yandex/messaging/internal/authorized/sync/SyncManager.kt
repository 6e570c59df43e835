// Stand-in for the chat SDK's SyncManager (the rest of the maker's library): a type the built files name; nothing of it is called.
package com.yandex.messaging.internal.authorized.sync

interface SyncManager
