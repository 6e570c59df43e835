/*
 * Decides from the configured condition whether reference matching should run for a group.
 */
package unnamed

import ru.yandex.taxi.locationsdk.processor_on_jump_or_divergence.OnJumpOrDivergenceProcessorConfig
import ru.yandex.taxi.locationsdk.processor_on_jump_or_divergence.OnJumpOrDivergenceProcessorConfig.ReferenceMatchingCondition

fun shouldProcess(
    config: OnJumpOrDivergenceProcessorConfig.ReferenceMatching,
    isGroupSelected: Boolean,
    isGroupReferenceChecked: Boolean,
    referencesTimedOut: Boolean
): Boolean {
    return config.condition.run {
        when (this) {
            // The Always condition returns true whatever the inputs are.
            ReferenceMatchingCondition.Always -> true
            ReferenceMatchingCondition.OnSelection -> {
                // If the group is selected and waitForReferenceTimeout is true, this returns false
                // until referencesTimedOut becomes true. If waiting is off, selection alone is
                // enough.
                isGroupSelected && (referencesTimedOut || !config.waitForReferenceTimeout)
            }
            ReferenceMatchingCondition.OnSelectionAndWhenReferenceAppears -> {
                // Same timeout rule as above, but the group's reference must also already be
                // checked.
                isGroupSelected && isGroupReferenceChecked && (referencesTimedOut || !config.waitForReferenceTimeout)
            }
        }
    }
}
