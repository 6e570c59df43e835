/*
 * Immutable holder of backend options; every argument is optional, defaulting to null path and
 * list with window transitions enabled.
 */
package unnamed

import com.yandex.messaging.experiments.ExperimentName

class BackendConfigOptions(
    backendConfigLocalFilePath: String? = null,
    additionalWhiteList: List<ExperimentName>? = null,
    enableWindowTransition: Boolean = true
) {
    val additionalWhiteList = additionalWhiteList

    val backendConfigLocalFilePath = backendConfigLocalFilePath

    val enableWindowTransition = enableWindowTransition
}
