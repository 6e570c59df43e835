// Stand-in for the chat SDK's bootstrap sync parts (the rest of the maker's library): the sync client, the
// notifier and observer of a sync, and the listener of the bootstrap sync, which BootstrapSyncer is made with.
package unnamed

class SyncClient(private vararg val given: Any?)

class SyncNotifier(private vararg val given: Any?)

class SyncObserver(private vararg val given: Any?)

class BootstrapSyncListener(private vararg val given: Any?)
