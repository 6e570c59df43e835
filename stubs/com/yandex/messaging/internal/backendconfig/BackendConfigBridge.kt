// Stand-in for the chat SDK's BackendConfigBridge (the rest of the maker's library): the backend's chat config, as set.
package com.yandex.messaging.internal.backendconfig

class BackendConfigBridge(private var config: Config = Config()) {
    class ThreadsConfig(val restrictions: List<String> = emptyList())

    class Config(val reactionsEnabled: Boolean = false, val threadsConfig: ThreadsConfig = ThreadsConfig())

    fun getConfig() = config
}
