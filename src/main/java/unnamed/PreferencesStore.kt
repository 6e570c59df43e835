/*
 * The mob module's storage: one private preferences file per environment (DataStoreFactory), read
 * and written as JSON through PreferencesStore, which also tells observers of each change. On it
 * stand the selected proxies, the config (ProxiesStorage), the CronJobStore slots (ConfigStorage)
 * and the process lock (ProcessLockRepository).
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.preferences.core.Preferences
import com.yandex.mob.api.model.ApiRequest
import com.yandex.mob.api.model.MobConfig
import com.yandex.mob.api.model.MobEnvironment
import com.yandex.mob.api.model.ProxyInfo
import com.yandex.mob.model.MobCronJobType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.json.JSONArray
import org.json.JSONObject

/**
 * The file name is the environment's name in lower case, so an environment named Test is stored in
 * "mob_store_test" and environments never share values.
 */
class DataStoreFactory(private val environment: MobEnvironment) {
    fun create(context: Context): SharedPreferences =
        context.getSharedPreferences("mob_store_${environment.name.lowercase()}", Context.MODE_PRIVATE)
}

/**
 * Converts between the stored form S and the value T. read should undo write, so that a written
 * value reads back unchanged.
 */
interface ValueAdapter<S, T> {
    fun read(stored: S): T
    fun write(value: T): S
}

/**
 * read gives null when nothing is stored, while observe always yields a value.
 */
interface DataHolder<T> {
    suspend fun read(): T?
    suspend fun write(value: T)
    fun observe(): SuspendingFlow<T>
}

interface DataHolderFactory {
    fun <T> create(key: Preferences.Key<Set<String>>, adapter: ValueAdapter<Set<String>, T>): DataHolder<T>
    fun <T> createDataHolder(key: Preferences.Key<T>): PreferenceHolder<T>
}

interface PreferenceHolder<T> {
    suspend fun set(value: T)
}

/**
 * Every write goes through putString, which bumps the change counter that each holder's observe
 * listens to.
 */
class PreferencesStore(private val preferences: SharedPreferences) : DataHolderFactory {
    /**
     * Only the counter's changing matters, not its value. A StateFlow drops equal values, so a
     * fresh number on each write is what makes observers reload.
     */
    private val changes = MutableStateFlow(0)

    fun getString(key: String): String? = preferences.getString(key, null)

    fun putString(key: String, value: String?) {
        // A null value removes the key. commit writes synchronously, so the key is stored before
        // the counter bump below, and an observer that reloads on the bump sees the new text.
        preferences.edit().apply { if (value == null) remove(key) else putString(key, value) }.commit()
        // The counter is bumped even when the text is unchanged or another key was written.
        // observe filters those cases with distinctUntilChanged.
        changes.value++
    }

    /** A plain value is kept as its text. */
    override fun <T> createDataHolder(key: Preferences.Key<T>) = object : PreferenceHolder<T> {
        // The value is stored as its toString under the key's name, so an Int 30 becomes "30".
        override suspend fun set(value: T) = putString(key.name, value.toString())
    }

    /** A string set keeps its order (it is kept as a JSON array). */
    override fun <T> create(key: Preferences.Key<Set<String>>, adapter: ValueAdapter<Set<String>, T>) = object : DataHolder<T> {
        // Gives null when the key is absent. Collecting into a LinkedHashSet keeps the array's
        // order but drops repeated strings.
        private fun load(): T? = getString(key.name)?.let { text ->
            val array = JSONArray(text)
            adapter.read((0 until array.length()).mapTo(LinkedHashSet()) { array.getString(it) })
        }

        override suspend fun read(): T? = load()

        // The adapter's set is written as a JSON array in iteration order, which load reads back
        // in the same order.
        override suspend fun write(value: T) = putString(key.name, JSONArray(adapter.write(value).toList()).toString())

        // Each change reloads the key, and equal results are skipped, so writes to other keys emit
        // nothing. An absent key yields adapter.read(emptySet()) rather than null. Because a
        // StateFlow replays its current value, a new collector first gets the stored state.
        override fun observe(): SuspendingFlow<T> =
            changes.map { load() }.distinctUntilChanged().map { it ?: adapter.read(emptySet()) }
    }
}

/**
 * A request is stored as {"proxy": ..., "direct": ...}. fromString throws a JSONException when
 * either key is missing.
 */
class ApiRequestStringAdapter {
    fun toString(request: ApiRequest): String =
        JSONObject().put("proxy", request.proxyInfo.toJson()).put("direct", request.useDirectNetwork).toString()

    fun fromString(text: String): ApiRequest = JSONObject(text).let {
        ApiRequest(ProxyInfo.fromJson(it.getJSONObject("proxy")), it.getBoolean("direct"))
    }
}

/**
 * write collects into a LinkedHashSet, so two requests with the same JSON text collapse into one
 * and read may return fewer items than were written. The order is kept.
 */
class StringSetListAdapter(private val items: ApiRequestStringAdapter) : ValueAdapter<Set<String>, List<ApiRequest>> {
    override fun read(stored: Set<String>) = stored.map { items.fromString(it) }
    override fun write(value: List<ApiRequest>): Set<String> = value.mapTo(LinkedHashSet()) { items.toString(it) }
}

interface SelectedProxiesStorage {
    suspend fun selectedProxies(): List<ApiRequest>
    suspend fun saveSelectedProxies(proxies: List<ApiRequest>)
    fun observeSelectedProxies(): SuspendingFlow<List<ApiRequest>>

    /**
     * These defaults are aliases that all delegate to selectedProxies and saveSelectedProxies.
     */
    suspend fun getSelected(): List<ApiRequest> = selectedProxies()
    suspend fun getSelectedProxies(): List<ApiRequest> = selectedProxies()
    suspend fun load(): List<ApiRequest> = selectedProxies()
    suspend fun saveSelected(proxies: List<ApiRequest>) = saveSelectedProxies(proxies)
}

interface MobConfigStorage {
    suspend fun getConfig(): MobConfig?
    suspend fun saveConfig(config: MobConfig)
}

class ProxiesStorage(private val store: PreferencesStore) : MobConfigStorage {
    /**
     * The config is kept as JSON text under "mob_config". A missing key gives null.
     */
    override suspend fun getConfig(): MobConfig? = store.getString("mob_config")?.let { MobConfig.fromJson(JSONObject(it)) }

    override suspend fun saveConfig(config: MobConfig) = store.putString("mob_config", config.toJson().toString())
}

data class NotificationCacheEntry(val id: String, val timestamp: Long)

data class HostEntry(val host: String, val port: Int? = null, val label: String? = null)

/** A cron job's last and next trigger times, in seconds. */
data class CronJobResult(val lastTriggerTime: Long?, val nextTriggerTime: Long?)

/**
 * The CronJobStore slots: the mob id (userId), the country the device is in (deviceId), the
 * metrica ids (status), the polling interval (runCount), the notification cache (allJobs), the
 * hosts a detailed report still has to visit (storedJobs) and each cron job's state.
 */
class ConfigStorage(private val preferencesStore: PreferencesStore) : CronJobStore {
    /**
     * Gives null when the key is absent. Every array element must be a JSON object, or parsing
     * throws.
     */
    private fun list(key: String): List<JSONObject>? = preferencesStore.getString(key)?.let { text ->
        JSONArray(text).let { array -> (0 until array.length()).map { array.getJSONObject(it) } }
    }

    /**
     * A null list removes the key, since putString treats null as removal.
     */
    private fun putList(key: String, items: List<JSONObject>?) =
        preferencesStore.putString(key, items?.let { JSONArray(it).toString() })

    override suspend fun getUserId(): String? = preferencesStore.getString("mob_id")
    override suspend fun setUserId(userId: String?) = preferencesStore.putString("mob_id", userId)
    override suspend fun getDeviceId(): String? = preferencesStore.getString("country_iso")
    override suspend fun setDeviceId(deviceId: String?) = preferencesStore.putString("country_iso", deviceId)

    /**
     * optString gives an empty string for an absent field, and ifEmpty turns that into null.
     * saveStatus omits null ids through putOpt, so a null id reads back as null.
     */
    override suspend fun getStatus(): CronJobsState? = preferencesStore.getString("metrica_ids")?.let {
        val json = JSONObject(it)
        LoadedValue(json.optString("uuid").ifEmpty { null }, json.optString("deviceId").ifEmpty { null })
    }

    override suspend fun saveStatus(status: CronJobsState) =
        preferencesStore.putString("metrica_ids", JSONObject().putOpt("uuid", status.uuid).putOpt("deviceId", status.deviceId).toString())

    /**
     * The count is stored as text. Text that is not an integer makes toInt throw
     * NumberFormatException.
     */
    override suspend fun getRunCount(): Int? = preferencesStore.getString("polling_interval")?.toInt()
    override suspend fun setRunCount(count: Int) = preferencesStore.putString("polling_interval", count.toString())

    override suspend fun getAllJobs(): List<CronJob>? =
        list("notifications_cache")?.map { NotificationCacheEntry(it.getString("id"), it.getLong("timestamp")) }

    override suspend fun replaceJobs(jobs: List<CronJob>?) =
        putList("notifications_cache", jobs?.map { JSONObject().put("id", it.id).put("timestamp", it.timestamp) })

    override suspend fun getStoredJobs(): List<StoredCronJob>? = list("pending_report_hosts")?.map {
        // The port is read only when it is present, and an empty or missing label becomes null,
        // matching the putOpt writes in saveJobs.
        HostEntry(it.getString("host"), if (it.has("port")) it.getInt("port") else null, it.optString("label").ifEmpty { null })
    }

    override suspend fun saveJobs(jobs: List<StoredCronJob>?) =
        putList("pending_report_hosts", jobs?.map { JSONObject().put("host", it.host).putOpt("port", it.port).putOpt("label", it.label) })

    /**
     * The key is "cron_" followed by the type's toString, so each job type has its own slot. A
     * field that is absent reads as null.
     */
    override suspend fun getJob(type: MobCronJobType): CronJobResult? = preferencesStore.getString("cron_$type")?.let {
        val json = JSONObject(it)
        CronJobResult(
            if (json.has("last")) json.getLong("last") else null,
            if (json.has("next")) json.getLong("next") else null,
        )
    }

    /**
     * putOpt leaves out null times, and a null jobResult removes the key entirely.
     */
    override suspend fun saveJobResult(type: MobCronJobType, jobResult: CronJobResult?) = preferencesStore.putString(
        "cron_$type",
        jobResult?.let { JSONObject().putOpt("last", it.lastTriggerTime).putOpt("next", it.nextTriggerTime).toString() },
    )

    override suspend fun updateJobResult(type: MobCronJobType, jobResult: CronJobResult?) = saveJobResult(type, jobResult)
    override suspend fun loadJobResult(type: MobCronJobType): CronJobResult? = getJob(type)
    /**
     * Removal is a save of null, which deletes the key.
     */
    override suspend fun removeJob(type: MobCronJobType) = saveJobResult(type, null)
}

/** A cron job's stored state (CronJobScheduler's CronJobStorage), in seconds. */
class CronJobsHolder(
    private val type: MobCronJobType,
    private val timestampProvider: TimestampProvider,
    private val settingsProvider: CronJobStore,
) {
    suspend fun getState(): CronJobResult? = settingsProvider.loadJobResult(type)
    suspend fun loadState(): CronJobResult? = getState()

    /**
     * The current time becomes the last trigger time, and the next trigger is that many seconds
     * later. For example, now 1000 and seconds 60 store (1000, 1060).
     */
    suspend fun saveInterval(seconds: Int) {
        val now = timestampProvider.currentTime()
        settingsProvider.saveJobResult(type, CronJobResult(now, now + seconds))
    }

    /**
     * The last trigger time is kept, and the next one is set by the delay in whole seconds. The
     * integer division truncates, so 90_500 ms adds 90 to the current time.
     */
    suspend fun saveDelay(millis: Long) =
        settingsProvider.saveJobResult(type, CronJobResult(getState()?.lastTriggerTime, timestampProvider.currentTime() + millis / 1000))

    suspend fun clearState() = settingsProvider.removeJob(type)
}

/**
 * The lock that ProcessLockRepository provides; execute is the name the initializer calls.
 */
interface ProcessLock {
    suspend fun acquire()

    /** The initializer's startup step: this process takes the lock. */
    suspend fun execute() = acquire()
}

typealias MobProcessLock = ProcessLock
