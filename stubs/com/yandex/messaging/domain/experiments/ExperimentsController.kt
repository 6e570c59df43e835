// Stand-in for the chat SDK's ExperimentsController (the rest of the maker's library), a type the profile graph holds a provider of:
// the experiments' usage counters (the first commit's ExperimentPrefs over the preferences it is given), the remote values and
// local overrides it is given, the entries stored for each experiment, and a reporter that keeps the usage and parse-error
// reports. The default entry is off with no value.
package com.yandex.messaging.domain.experiments

import android.content.SharedPreferences
import com.yandex.messaging.experiments.ExperimentName
import unnamed.ExperimentPrefs

class ExperimentsController(private val counterPrefs: SharedPreferences?) {
    constructor() : this(null)

    internal val counters: ExperimentPrefs by lazy { ExperimentPrefs(counterPrefs ?: error("no counter preferences given")) }
    val reporter = Reporter()
    val remoteConfig = RemoteConfig()
    val overrides = mutableMapOf<ExperimentName, Entry>()
    val entries = mutableMapOf<ExperimentName, Entry>()

    fun setEntry(name: ExperimentName, entry: Entry) {
        entries[name] = entry
    }

    class Entry(val isEnabled: Boolean, val value: String?)

    class RemoteConfig {
        val values = mutableMapOf<ExperimentName, String>()

        fun find(name: ExperimentName): Entry? = values[name]?.let { Entry(true, it) }
    }

    class Reporter {
        val usages = mutableListOf<Pair<String, String?>>()
        val parseErrors = mutableListOf<Pair<String, String?>>()

        fun reportUsage(key: String, value: String?) {
            usages += key to value
        }

        fun reportParseError(name: String, value: String?) {
            parseErrors += name to value
        }
    }

    companion object {
        fun defaultEntry() = Entry(false, null)
    }
}
