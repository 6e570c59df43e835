/*
 * Robolectric tests cover three parts of the mob client. The first is the spacing a cron job
 * scheduler keeps between runs. The second is how the notifications applier merges incoming
 * notifications with its cache. The third is how availability strategies order proxy checks and
 * how the parallel processor picks one proxy per host group. A fake clock reads a mutable seconds
 * counter, so a test moves time by changing nowSeconds. A preferences-backed ConfigStorage is
 * shared by the scheduler's job holder and the header composer.
 */
package com.yandex.mob

import android.content.Context
import com.yandex.mob.api.model.ApiRequest
import com.yandex.mob.api.model.MobConfig
import com.yandex.mob.api.model.MobConfigDetails
import com.yandex.mob.api.model.MobEnvironment
import com.yandex.mob.api.model.ProxyInfo
import com.yandex.mob.cron.CronJobScheduler
import com.yandex.mob.domain.MobCacheConfigurationProvider
import com.yandex.mob.domain.MobHeadersComposer
import com.yandex.mob.domain.MobIdProvider
import com.yandex.mob.domain.NotificationsApplier
import com.yandex.mob.domain.SelectedProxyFirstAvailabilityStrategy
import com.yandex.mob.domain.SessionStore
import com.yandex.mob.domain.SharedParallelAvailabilityReportProcessor
import com.yandex.mob.domain.SinglePhaseAvailabilityStrategy
import com.yandex.mob.model.MobCronJobType
import com.yandex.mob.model.Notification2
import com.yandex.mob.network.MobPing
import com.yandex.mob.reporting.MobNotificationsTrimReason
import com.yandex.mob.reporting.MobTrigger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ComposedHeaders
import unnamed.ConfigStorage
import unnamed.CronJobsHolder
import unnamed.DefaultConfigProvider
import unnamed.DefaultLogger
import unnamed.MobConfigStorage
import unnamed.MobExternalHeadersProvider
import unnamed.MobQueryParams
import unnamed.NotificationCacheEntry
import unnamed.PreferencesStore
import unnamed.ProxyGateway
import unnamed.ScopeDelegate
import unnamed.TimestampProvider

/**
 * Shared fixtures: a preferences-backed store, a fake clock, a proxy factory and a config provider
 * over a fixed config.
 */
@RunWith(RobolectricTestRunner::class)
class MobRulesTest {
    /**
     * Backed by SharedPreferences named rules on the test application; CronJobsHolder and
     * MobIdProvider receive it, and the first test reads the stored job back from it.
     */
    private val store = ConfigStorage(PreferencesStore(RuntimeEnvironment.getApplication().getSharedPreferences("rules", Context.MODE_PRIVATE)))
    /**
     * Starts at 1000 seconds and changes only when a test assigns it, so during a real wait the
     * fake time stands still.
     */
    private var nowSeconds = 1_000L
    private val clock = object : TimestampProvider {
        // Seconds times 1000, so the starting 1000 seconds reads as 1,000,000 ms.
        override fun currentTimeMillis() = nowSeconds * 1000
    }

    /**
     * The host's last octet is the id's hash masked to 0..255, the primary value and direct URL
     * are built from the id and name, and bid defaults to false.
     */
    private fun proxy(name: String, id: String, bid: Boolean = false) =
        ProxyInfo(name, id, host = "10.0.0.${id.hashCode() and 0xff}", primaryValue = "https://$id", directUrl = "https://direct-$name", bid = bid)

    /**
     * Serves a fixed MobConfig carrying the given details, and saving does nothing. Asking for the
     * default config throws, so any fallback to it fails the test.
     */
    private fun configProvider(details: MobConfigDetails) = MobCacheConfigurationProvider(
        MobEnvironment.TEST,
        object : MobConfigStorage {
            override suspend fun getConfig() = MobConfig("cfg", 1, emptyList(), details)
            override suspend fun saveConfig(config: MobConfig) = Unit
        },
        object : DefaultConfigProvider {
            override fun getDefaultConfig(environment: MobEnvironment) = error("not used")
        },
    )

    @Test
    fun aTriggeredJobWaitsOutTheSpacingSinceTheLastRun() = runBlocking {
        val scope = ScopeDelegate({ Dispatchers.Default })
        val scheduler = CronJobScheduler(
            MobCronJobType.Config, clock, CronJobsHolder(MobCronJobType.Config, clock, store),
            object : CronJobScheduler.IntervalProvider<Unit> {
                // The 2 is the spacing the test waits out. The 600 sets the next trigger, so the
                // first run at 1000 s gives 1600.
                override suspend fun getIntervalSeconds(): Int = 2
                override suspend fun interval(value: Unit?): Int = 600
            },
            scope, DefaultLogger(),
        )
        var runs = 0
        // The first trigger runs at once and stores a next trigger time of 1000 + 600.
        scheduler.awaitTrigger(MobTrigger.Notification) { runs++ }
        assertEquals(1_600L, store.getJob(MobCronJobType.Config)!!.nextTriggerTime)

        // One second after the run, the 2-second spacing still has 1 second left, so this call
        // must block for at least a real second.
        nowSeconds += 1
        val start = System.currentTimeMillis()
        scheduler.awaitTrigger(MobTrigger.Notification) { runs++ }
        assertTrue(System.currentTimeMillis() - start >= 1000)

        // Five more seconds is past the spacing, so the third run starts without waiting, well
        // under 900 ms.
        nowSeconds += 5
        val later = System.currentTimeMillis()
        scheduler.awaitTrigger(MobTrigger.Notification) { runs++ }
        assertTrue(System.currentTimeMillis() - later < 900)
        assertEquals(3, runs)
        scope.cancel()
    }

    @Test
    fun theNotificationCacheDropsExpiredEntriesAndKeepsTheNewestUpToItsLimit() = runBlocking {
        // With these details at time 1000, entry a (stamped 0) is dropped as expired while b
        // (stamped 900) is kept.
        val config = configProvider(MobConfigDetails(retryCount = 600, version = 2))
        val cache = listOf(NotificationCacheEntry("a", 0), NotificationCacheEntry("b", 900))
        // The incoming list repeats b from the cache and repeats c within itself.
        val incoming = listOf("b", "c", "d", "c").map { Notification2(it, null) }

        // b is already cached, so only c and d are handled, c once. The surviving cache b, c, d is
        // over the limit and keeps the newest two. Dropping a and b gives a removed count of 2,
        // with one reason per kind of trim.
        val result = NotificationsApplier().apply(config, 1_000, cache, incoming)
        assertEquals(listOf("c", "d"), result.notificationsToHandle.map { it.id })
        assertEquals(listOf(NotificationCacheEntry("c", 1_000), NotificationCacheEntry("d", 1_000)), result.newNotificationsCache)
        assertEquals(2, result.removedCount)
        assertEquals(listOf(MobNotificationsTrimReason.ExpirationInterval, MobNotificationsTrimReason.CountLimit), result.reasons)

        // With default details and nothing incoming, a still expires but b is kept and no count
        // trim happens.
        val defaults = NotificationsApplier().apply(configProvider(MobConfigDetails()), 1_000, cache, emptyList())
        assertEquals(listOf(NotificationCacheEntry("b", 900)), defaults.newNotificationsCache)
        assertEquals(listOf(MobNotificationsTrimReason.ExpirationInterval), defaults.reasons)
    }

    @Test
    fun strategiesOrderTheChecksAndTheFirstProxyThatAnswersIsChosen() = runBlocking {
        val (a, s, b) = listOf(proxy("api", "a"), proxy("api", "s"), proxy("api", "b"))
        val selected = ApiRequest(s, false)
        // For the list a, s, b with s selected, selected-first checks s and a, then b. Single
        // phase checks all three together in list order. SessionStore gives each proxy its own
        // phase, s first.
        assertEquals(listOf(listOf(s, a), listOf(b)), SelectedProxyFirstAvailabilityStrategy().createCheckOrder("api", selected, listOf(a, s, b)).checkPhases)
        assertEquals(listOf(listOf(a, s, b)), SinglePhaseAvailabilityStrategy().createCheckOrder("api", selected, listOf(a, s, b)).checkPhases)
        assertEquals(listOf(listOf(s), listOf(a), listOf(b)), SessionStore().createCheckOrder("api", selected, listOf(a, s, b)).checkPhases)

        val bidding = proxy("one", "down-bid", bid = true)
        val down = proxy("two", "down")
        val up = proxy("two", "up")
        val dead = proxy("three", "dead")
        val checked = mutableListOf<String>()
        // Records each check, adding /direct for direct-network checks; the lock guards the list
        // because checks may run on several IO threads.
        val gateway = object : ProxyGateway {
            override suspend fun check(queryParams: MobQueryParams, headers: ComposedHeaders, request: ApiRequest): MobPing {
                synchronized(checked) { checked += request.proxyInfo.id + if (request.useDirectNetwork) "/direct" else "" }
                // Only proxy up, or any direct-network request, answers Available.
                return if (request.proxyInfo == up || request.useDirectNetwork) MobPing.Available else MobPing.Unavailable
            }
        }
        val headers = MobHeadersComposer(clock, MobIdProvider(store, {}, false), MobExternalHeadersProvider(), store)
        val processor = SharedParallelAvailabilityReportProcessor(gateway, headers, Dispatchers.IO)
        // The current request per group: bidding for one, down for two, dead for three.
        val current = listOf(ApiRequest(bidding, false), ApiRequest(down, false), ApiRequest(dead, false))
        // Proxies are grouped by name into one single-phase order each, giving the groups one, two
        // and three.
        val groups = processor.checkAvailability(
            MobQueryParams(emptyList()),
            listOf(bidding, down, up, dead).groupBy { it.name }.map { (name, list) -> SinglePhaseAvailabilityStrategy().createCheckOrder(name, null, list) },
            current,
        ).associateBy { it.host }
        // Group one's only proxy fails, but it bids, so its direct check answers and it is kept
        // with direct network on.
        assertEquals(ApiRequest(bidding, true), groups["one"]!!.request)
        // In group two, down fails and up answers, so up replaces the current down.
        assertEquals(ApiRequest(up, false), groups["two"]!!.request)
        // Nothing in group three answers and dead does not bid, so the current request stays.
        assertEquals(ApiRequest(dead, false), groups["three"]!!.request)
        // Compared as a set, because parallel checks finish in no fixed order; only the bidding
        // proxy was also checked directly.
        assertEquals(setOf("down-bid", "down-bid/direct", "down", "up", "dead"), checked.toSet())
    }
}
