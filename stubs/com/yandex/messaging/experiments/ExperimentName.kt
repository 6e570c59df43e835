// Stand-in for the maker's chat library (com.yandex.messaging, no registry serves it): the
// experiment names that the built files use, each with its preference key and the feature class it
// gives. Only GoloomSupport is named by a built file; the names of the other six (one per feature class
// that ExperimentToggles resolves) are guesses.
package com.yandex.messaging.experiments

enum class ExperimentName(val featureClass: Class<*>) {
    GoloomSupport(unnamed.GoloomSupportFeature::class.java),
    Bool(unnamed.BoolFeature::class.java),
    Status(unnamed.StatusFeature::class.java),
    Config(unnamed.ConfigFeature::class.java),
    Direct(unnamed.DirectFeature::class.java),
    Simple(unnamed.SimpleFeature::class.java),
    Basic(unnamed.BasicFeature::class.java);

    fun getPrefKey(): String = "experiment_$name"

    /** The key usage is reported under (a guess: the name). */
    val key: String get() = name
}
