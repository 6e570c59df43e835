/*
 * Which API host a proxy address serves (the config's proxies), for hostname verification; and a
 * DNS that gives an API host the addresses of its proxies.
 */
package com.yandex.mob

import com.yandex.mob.domain.MobCacheConfigurationProvider
import java.net.InetAddress
import java.net.UnknownHostException
import kotlinx.coroutines.runBlocking
import okhttp3.Dns
import unnamed.MobConfigStorage
import unnamed.NameResolver
import unnamed.ScopeDelegate

class MobProxyIpToHostProvider(private val configurationProvider: MobCacheConfigurationProvider) : NameResolver {
    override fun resolveNames(name: String): List<String> = listOfNotNull(hostFor(name))

    fun hostFor(address: String): String? = runBlocking {
        configurationProvider.config().proxyList.firstOrNull { it.host == address }?.secondaryValue?.ifEmpty { null }
    }
}

class MobProxiesDns(private val scopeDelegate: ScopeDelegate, private val proxiesStorage: MobConfigStorage) : Dns {
    override fun lookup(hostname: String): List<InetAddress> {
        val proxies = runBlocking { proxiesStorage.getConfig()?.proxyList.orEmpty() }.filter { it.secondaryValue == hostname }
        if (proxies.isEmpty()) throw UnknownHostException(hostname)
        return proxies.flatMap { InetAddress.getAllByName(it.host).toList() }
    }
}
