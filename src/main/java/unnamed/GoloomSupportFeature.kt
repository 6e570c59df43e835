/*
 * Experiment feature tied to ExperimentName.GoloomSupport; enabled is passed straight to
 * ExperimentFeature.
 */
package unnamed

import com.yandex.messaging.experiments.ExperimentName

class GoloomSupportFeature(enabled: Boolean) : ExperimentFeature(enabled) {
    private val experimentName: ExperimentName = ExperimentName.GoloomSupport
}
