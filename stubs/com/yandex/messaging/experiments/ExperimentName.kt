// Stand-in for the maker's chat library (com.yandex.messaging, no registry serves it): the
// experiment names that the built files use, each with its preference key.
package com.yandex.messaging.experiments

enum class ExperimentName {
    GoloomSupport;

    fun getPrefKey(): String = "experiment_$name"
}
