/*
 * Builds each boolean feature object by finding the ExperimentName whose featureClass is that
 * feature's class and letting the shared ExperimentsController decide its value. Every provider
 * keeps the same order: bump the experiment's usage counter and report usage from the third count
 * on, then take a local override if there is one, else a remote config value, else the default
 * entry. Remote values are validated before use, and the entry taken from remote config or the
 * default is written back with setEntry. Some providers first check a gate and return a fixed
 * value without touching the controller at all.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.yandex.messaging.MessagingFlags
import com.yandex.messaging.domain.experiments.ExperimentsController
import com.yandex.messaging.experiments.ExperimentName
import org.json.JSONException

object ExperimentToggles {
    fun provideBoolFeature(
        experimentsController: ExperimentsController
    ): BoolFeature {
        // The feature starts from the default entry's flag and keeps it when there is no override
        // and the remote value is absent or fails validation.
        val manual = ExperimentsController.defaultEntry().isEnabled
        ExperimentsController.defaultEntry().value

        var effective = BoolFeature(manual)

        // Picks the first enum constant mapped to BoolFeature; if none is mapped, error throws
        // IllegalStateException before anything is counted or stored.
        val experiment = ExperimentName.values().firstOrNull { it.featureClass == BoolFeature::class.java }
            ?: error("${BoolFeature::class.java.simpleName} not resolved")
        // Incrementing must come before the count check so this call is included: counts 1 and 2
        // stay silent, while 3 and every later count report usage, each time with the current
        // remote value or null when there is none.
        experimentsController.counters.increment(experiment)
        if (experimentsController.counters.getValue(experiment) >= 3) {
            experimentsController.reporter.reportUsage(
                experiment.key,
                experimentsController.remoteConfig.find(experiment)?.value
            )
        }

        // A local override wins over remote config and skips validation; this branch never calls
        // setEntry, so the controller's stored entry is left as it was.
        val overridden = experimentsController.overrides[experiment]
        if (overridden != null) {
            val enabled = overridden.isEnabled
            overridden.value
            effective = BoolFeature(enabled)
        } else {
            // Consulted only when no override exists; the found value is wrapped in a new Entry
            // whose first argument is true, and the feature takes that entry's isEnabled flag.
            val remote = experimentsController.remoteConfig.find(experiment)
            if (remote != null) {
                val entry = ExperimentsController.Entry(true, remote.value)
                val enabled = entry.isEnabled
                entry.value
                val applied = BoolFeature(enabled)
                // validate may throw JSONException for a malformed remote value; effective is
                // assigned only after it returns, so on failure the default-built feature is kept.
                try {
                    applied.validate()
                    effective = applied
                } catch (e: JSONException) {
                    // The debug log is written only when logging is not disabled, while
                    // reportParseError below always runs, with the experiment's enum name and the
                    // raw remote value.
                    if (!DebugLog.isDisabled()) {
                        DebugLog.reportError("feature toggle ${entry.value} parse error", e)
                    }
                    experimentsController.reporter.reportParseError(experiment.name, entry.value)
                }
                // The remote entry is stored whether validation passed or not, so after a parse
                // error the stored entry holds the remote value while the returned feature holds
                // the default flag.
                experimentsController.setEntry(experiment, entry)
            } else {
                // Without override or remote value the default entry is recorded, the same source
                // the starting flag came from.
                experimentsController.setEntry(experiment, ExperimentsController.defaultEntry())
            }
        }
        return effective
    }

    /**
     * Same resolution as provideBoolFeature, but guarded by the statuses toggle: when it is off
     * the result is false and the experiment is neither counted nor stored.
     */
    fun provideStatusFeature(
        statusesFeatureToggle: FeatureProvider<StatusesFeatureToggle>,
        experimentsController: ExperimentsController
    ): StatusFeature {
        if (!statusesFeatureToggle.get().isEnabled()) {
            return StatusFeature(false)
        }
        val auto = ExperimentsController.defaultEntry().isEnabled
        ExperimentsController.defaultEntry().value

        var effective = StatusFeature(auto)

        val experiment = ExperimentName.values().firstOrNull { it.featureClass == StatusFeature::class.java }
            ?: error("${StatusFeature::class.java.simpleName} not resolved")
        experimentsController.counters.increment(experiment)
        if (experimentsController.counters.getValue(experiment) >= 3) {
            // Usage is reported under experiment.key, whereas parse errors below are reported
            // under the enum name.
            experimentsController.reporter.reportUsage(
                experiment.key,
                experimentsController.remoteConfig.find(experiment)?.value
            )
        }

        // The override is applied only after the gate has passed, so it cannot turn the feature on
        // while statuses are disabled.
        val overridden = experimentsController.overrides[experiment]
        if (overridden != null) {
            val enabled = overridden.isEnabled
            overridden.value
            effective = StatusFeature(enabled)
        } else {
            val remote = experimentsController.remoteConfig.find(experiment)
            if (remote != null) {
                val entry = ExperimentsController.Entry(true, remote.value)
                val enabled = entry.isEnabled
                entry.value
                val applied = StatusFeature(enabled)
                try {
                    applied.validate()
                    effective = applied
                } catch (e: JSONException) {
                    if (!DebugLog.isDisabled()) {
                        DebugLog.reportError("feature toggle ${entry.value} parse error", e)
                    }
                    experimentsController.reporter.reportParseError(experiment.name, entry.value)
                }
                experimentsController.setEntry(experiment, entry)
            } else {
                experimentsController.setEntry(experiment, ExperimentsController.defaultEntry())
            }
        }
        return effective
    }

    /**
     * Opens the preference file named experiment_counters; MODE_PRIVATE keeps it readable and
     * writable only by the calling app.
     */
    fun provideExperimentCountersPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("experiment_counters", Context.MODE_PRIVATE)
    }

    /**
     * Gated on ExperimentConfigUtils.isExperimentVersionEnabled: when that returns false the
     * result is ConfigFeature(false) and, as with the statuses gate, nothing is counted or
     * recorded.
     */
    fun provideConfigFeature(
        experimentConfig: ExperimentConfig,
        experimentsController: ExperimentsController
    ): ConfigFeature {
        if (!ExperimentConfigUtils.isExperimentVersionEnabled(experimentConfig)) {
            return ConfigFeature(false)
        }
        val auto = ExperimentsController.defaultEntry().isEnabled
        ExperimentsController.defaultEntry().value

        var effective = ConfigFeature(auto)

        val experiment = ExperimentName.values().firstOrNull { it.featureClass == ConfigFeature::class.java }
            ?: error("${ConfigFeature::class.java.simpleName} not resolved")
        experimentsController.counters.increment(experiment)
        if (experimentsController.counters.getValue(experiment) >= 3) {
            experimentsController.reporter.reportUsage(
                experiment.key,
                experimentsController.remoteConfig.find(experiment)?.value
            )
        }

        val overridden = experimentsController.overrides[experiment]
        if (overridden != null) {
            val enabled = overridden.isEnabled
            overridden.value
            effective = ConfigFeature(enabled)
        } else {
            val remote = experimentsController.remoteConfig.find(experiment)
            if (remote != null) {
                val entry = ExperimentsController.Entry(true, remote.value)
                val enabled = entry.isEnabled
                entry.value
                val applied = ConfigFeature(enabled)
                try {
                    // On JSONException the feature stays at the default flag even though the
                    // version gate passed.
                    applied.validate()
                    effective = applied
                } catch (e: JSONException) {
                    if (!DebugLog.isDisabled()) {
                        DebugLog.reportError("feature toggle ${entry.value} parse error", e)
                    }
                    experimentsController.reporter.reportParseError(experiment.name, entry.value)
                }
                experimentsController.setEntry(experiment, entry)
            } else {
                experimentsController.setEntry(experiment, ExperimentsController.defaultEntry())
            }
        }
        return effective
    }

    /**
     * The forced flag is checked before any counting, so when it is set the result is always true
     * and the experiment's counter, override and stored entry are untouched.
     */
    fun provideGoloomSupportFeature(
        experimentsController: ExperimentsController,
        experimentConfig: ExperimentConfig
    ): GoloomSupportFeature {
        if (experimentConfig.isEnabled(MessagingFlags.FORCE_GOLOOM_SUPPORT)) {
            return GoloomSupportFeature(true)
        }
        val auto = ExperimentsController.defaultEntry().isEnabled
        ExperimentsController.defaultEntry().value

        var effective = GoloomSupportFeature(auto)

        val experiment = ExperimentName.values().firstOrNull { it.featureClass == GoloomSupportFeature::class.java }
            ?: error("${GoloomSupportFeature::class.java.simpleName} not resolved")
        experimentsController.counters.increment(experiment)
        if (experimentsController.counters.getValue(experiment) >= 3) {
            experimentsController.reporter.reportUsage(
                experiment.key,
                experimentsController.remoteConfig.find(experiment)?.value
            )
        }

        // Here an override returns at once instead of assigning effective; the outcome matches the
        // other providers, since their override branch records no entry either.
        val overridden = experimentsController.overrides[experiment]
        if (overridden != null) {
            val enabled = overridden.isEnabled
            overridden.value
            return GoloomSupportFeature(enabled)
        }

        val remote = experimentsController.remoteConfig.find(experiment)
        if (remote != null) {
            val entry = ExperimentsController.Entry(true, remote.value)
            val enabled = entry.isEnabled
            entry.value
            val applied = GoloomSupportFeature(enabled)
            try {
                applied.validate()
                effective = applied
            } catch (e: JSONException) {
                if (!DebugLog.isDisabled()) {
                    DebugLog.reportError("feature toggle ${entry.value} parse error", e)
                }
                experimentsController.reporter.reportParseError(experiment.name, entry.value)
            }
            // As in the other providers, the remote entry is stored even after a failed
            // validation.
            experimentsController.setEntry(experiment, entry)
        } else {
            experimentsController.setEntry(experiment, ExperimentsController.defaultEntry())
        }
        return effective
    }

    /**
     * DirectFeature has no gate, so every call counts toward the usage threshold and resolves
     * through override, remote value or default.
     */
    fun provideDirectFeature(
        experimentsController: ExperimentsController
    ): DirectFeature {
        val auto = ExperimentsController.defaultEntry().isEnabled
        ExperimentsController.defaultEntry().value

        var effective = DirectFeature(auto)

        val experiment = ExperimentName.values().firstOrNull { it.featureClass == DirectFeature::class.java }
            ?: error("${DirectFeature::class.java.simpleName} not resolved")
        experimentsController.counters.increment(experiment)
        if (experimentsController.counters.getValue(experiment) >= 3) {
            experimentsController.reporter.reportUsage(
                experiment.key,
                experimentsController.remoteConfig.find(experiment)?.value
            )
        }

        val overridden = experimentsController.overrides[experiment]
        if (overridden != null) {
            val enabled = overridden.isEnabled
            overridden.value
            effective = DirectFeature(enabled)
        } else {
            val remote = experimentsController.remoteConfig.find(experiment)
            if (remote != null) {
                val entry = ExperimentsController.Entry(true, remote.value)
                val enabled = entry.isEnabled
                entry.value
                val applied = DirectFeature(enabled)
                try {
                    applied.validate()
                    effective = applied
                } catch (e: JSONException) {
                    if (!DebugLog.isDisabled()) {
                        DebugLog.reportError("feature toggle ${entry.value} parse error", e)
                    }
                    experimentsController.reporter.reportParseError(experiment.name, entry.value)
                }
                experimentsController.setEntry(experiment, entry)
            } else {
                experimentsController.setEntry(experiment, ExperimentsController.defaultEntry())
            }
        }
        return effective
    }

    /**
     * Same ungated flow as provideDirectFeature; only the feature class used to find the
     * experiment differs, so each feature class needs its own ExperimentName constant.
     */
    fun provideSimpleFeature(
        experimentsController: ExperimentsController
    ): SimpleFeature {
        val auto = ExperimentsController.defaultEntry().isEnabled
        ExperimentsController.defaultEntry().value

        var effective = SimpleFeature(auto)

        val experiment = ExperimentName.values().firstOrNull { it.featureClass == SimpleFeature::class.java }
            ?: error("${SimpleFeature::class.java.simpleName} not resolved")
        experimentsController.counters.increment(experiment)
        if (experimentsController.counters.getValue(experiment) >= 3) {
            experimentsController.reporter.reportUsage(
                experiment.key,
                experimentsController.remoteConfig.find(experiment)?.value
            )
        }

        val overridden = experimentsController.overrides[experiment]
        if (overridden != null) {
            val enabled = overridden.isEnabled
            overridden.value
            effective = SimpleFeature(enabled)
        } else {
            val remote = experimentsController.remoteConfig.find(experiment)
            if (remote != null) {
                val entry = ExperimentsController.Entry(true, remote.value)
                val enabled = entry.isEnabled
                entry.value
                val applied = SimpleFeature(enabled)
                try {
                    applied.validate()
                    effective = applied
                } catch (e: JSONException) {
                    if (!DebugLog.isDisabled()) {
                        DebugLog.reportError("feature toggle ${entry.value} parse error", e)
                    }
                    experimentsController.reporter.reportParseError(experiment.name, entry.value)
                }
                experimentsController.setEntry(experiment, entry)
            } else {
                experimentsController.setEntry(experiment, ExperimentsController.defaultEntry())
            }
        }
        return effective
    }

    /**
     * Also ungated; if two ExperimentName constants shared this feature class, firstOrNull would
     * always pick the earlier one in declaration order.
     */
    fun provideBasicFeature(
        experimentsController: ExperimentsController
    ): BasicFeature {
        val auto = ExperimentsController.defaultEntry().isEnabled
        ExperimentsController.defaultEntry().value

        var effective = BasicFeature(auto)

        val experiment = ExperimentName.values().firstOrNull { it.featureClass == BasicFeature::class.java }
            ?: error("${BasicFeature::class.java.simpleName} not resolved")
        experimentsController.counters.increment(experiment)
        if (experimentsController.counters.getValue(experiment) >= 3) {
            experimentsController.reporter.reportUsage(
                experiment.key,
                experimentsController.remoteConfig.find(experiment)?.value
            )
        }

        val overridden = experimentsController.overrides[experiment]
        if (overridden != null) {
            val enabled = overridden.isEnabled
            overridden.value
            effective = BasicFeature(enabled)
        } else {
            val remote = experimentsController.remoteConfig.find(experiment)
            if (remote != null) {
                val entry = ExperimentsController.Entry(true, remote.value)
                val enabled = entry.isEnabled
                entry.value
                val applied = BasicFeature(enabled)
                try {
                    applied.validate()
                    effective = applied
                } catch (e: JSONException) {
                    if (!DebugLog.isDisabled()) {
                        DebugLog.reportError("feature toggle ${entry.value} parse error", e)
                    }
                    experimentsController.reporter.reportParseError(experiment.name, entry.value)
                }
                experimentsController.setEntry(experiment, entry)
            } else {
                experimentsController.setEntry(experiment, ExperimentsController.defaultEntry())
            }
        }
        return effective
    }

    /**
     * Wraps ExperimentConfigUtils.isStatusesEnabled in a toggle; a StatusesFeatureToggle is what
     * provideStatusFeature checks before any experiment work.
     */
    fun provideStatusesFeatureToggle(experimentConfig: ExperimentConfig): StatusesFeatureToggle {
        return StatusesFeatureToggle(ExperimentConfigUtils.isStatusesEnabled(experimentConfig))
    }
}
