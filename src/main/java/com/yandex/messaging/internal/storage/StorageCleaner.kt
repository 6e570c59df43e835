/*
 * Deletes profile directories and per-chat preference XML files from disk, either for the current
 * profile or for every other profile, and reports the counts to analytics. Both public entry
 * points share two private deleters. Each deleter lists one directory, keeps the entries that pass
 * both a caller filter and a name validator, and deletes them. Removing other profiles happens
 * only once: a flag stored in prefs and mirrored in a field makes later calls return at once.
 */
package com.yandex.messaging.internal.storage

import android.content.SharedPreferences
import java.io.File
import java.io.IOException
import unnamed.AnalyticsReporter
import unnamed.FileNameValidator
import unnamed.PrefsNames

class StorageCleaner(
    private val profileDir: File,
    private val prefsDir: File,
    private val profileId: String,
    private val analytics: AnalyticsReporter,
    private val prefs: SharedPreferences
) {
    /**
     * Read once at construction. After that, only flushOutdatedProfiles changes it, updating the
     * field and prefs together.
     */
    private var profilesFlushed = prefs.getBoolean("OUTDATED_PROFILES_REMOVED", false)

    fun cleanupCurrentProfile() {
        runCatching {
            val profilesRemovedCount =
                deleteMatchingProfiles { it.name == profileDir.name }
            val prefsRemovedCount =
                deleteMatchingPrefs { file -> file.name.contains(profileId) }
            // An event is sent only when something matched. Exceptions, such as a missing parent
            // directory, go to reportError instead.
            if (profilesRemovedCount > 0 || prefsRemovedCount > 0) {
                analytics.reportEvent(
                    "tech_cleanup_profile", mapOf(
                        "prefsCount" to prefsRemovedCount,
                        "profileCount" to profilesRemovedCount,
                    )
                )
            }
        }.onFailure {
            analytics.reportError("tech_cleanup_profile_error", it)
        }
    }

    fun flushOutdatedProfiles() {
        if (profilesFlushed) return
        analytics.reportEvent("tech_flush_outdated_profiles_started")
        try {
            val profilesRemovedCount =
                deleteMatchingProfiles { it.name != profileDir.name }
            val prefsRemovedCount =
                deleteMatchingPrefs { file -> !file.name.contains(profileId) }
            if (profilesRemovedCount > 0 || prefsRemovedCount > 0) {
                analytics.reportEvent(
                    "tech_flush_outdated_profiles", mapOf(
                        "prefsCount" to prefsRemovedCount,
                        "profileCount" to profilesRemovedCount,
                    )
                )
            }
        } catch (e: Throwable) {
            analytics.reportError("tech_flush_outdated_profiles_error", e)
        } finally {
            // This runs in finally, so the flag is set even when deletion threw. A failed flush is
            // therefore never retried by this class.
            prefs.edit().putBoolean("OUTDATED_PROFILES_REMOVED", true).apply()
            profilesFlushed = true
        }
    }

    private fun deleteMatchingProfiles(filter: (File) -> Boolean): Int {
        // Profiles are looked up as siblings of profileDir. A profileDir with no parent throws
        // here, and both public callers catch and report the error.
        val messengerDir = profileDir.parentFile ?: throw IOException("no messenger dir")
        // The count is the number of entries that matched, not the number actually removed,
        // because the Boolean from deleteRecursively is ignored. A null listing counts as 0.
        return messengerDir.listFiles { file -> filter(file) && isValidProfileFile(file) }
            ?.apply {
                forEach {
                    it.deleteRecursively()
                }
            }
            ?.size ?: 0
    }

    private fun deleteMatchingPrefs(filter: (File) -> Boolean): Int {
        // Plain delete is used here, so each matched prefs entry is expected to be a single file.
        return prefsDir.listFiles { file -> filter(file) && isValidPrefsName(file.name) }
            ?.apply { forEach { it.delete() } }
            ?.size ?: 0
    }

    private fun isValidProfileFile(file: File): Boolean =
        FileNameValidator.isValid(file.name)

    private fun isValidPrefsName(name: String): Boolean {
        if (!name.endsWith(".xml")) return false

        // For a name of the form PREFS_PREFIX + chatId + ".xml", dropping the extension and then
        // the prefix leaves chatId. That chatId must pass FileNameValidator for the file to count.
        val prefsName = name.substringBeforeLast('.')
        val isUiPrefs = name.startsWith(PrefsNames.UI_PREFS_PREFIX)
        val isPrefs = name.startsWith(PrefsNames.PREFS_PREFIX) || isUiPrefs
        if (!isPrefs) return false

        // If a name starts with both prefixes, the UI prefix length is the one stripped.
        val chatId = prefsName.substring(
            if (isUiPrefs) PrefsNames.UI_PREFS_PREFIX.length
            else PrefsNames.PREFS_PREFIX.length
        )
        return FileNameValidator.isValid(chatId)
    }
}
