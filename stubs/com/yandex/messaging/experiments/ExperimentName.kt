// Stand-in for the maker's chat library (com.yandex.messaging, no registry serves it): the
// experiment names that the built files use, each with its preference key and the feature class it
// gives.
package com.yandex.messaging.experiments

enum class ExperimentName(val featureClass: Class<*>) {
    GoloomSupport(unnamed.GoloomSupportFeature::class.java);

    fun getPrefKey(): String = "experiment_$name"

    /** The key usage is reported under (a guess: the name). */
    val key: String get() = name
}
