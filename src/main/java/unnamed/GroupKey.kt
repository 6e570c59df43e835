/*
 * Data-class key made of a source set and a group type, compared by value.
 */
package unnamed

import ru.yandex.taxi.locationsdk.processor_on_jump_or_divergence.internal.processor.model.GroupType

data class GroupKey(val sources: Set<Location.Source>, val type: GroupType)
