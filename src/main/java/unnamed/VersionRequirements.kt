/*
 * Wraps the version requirement list from Kotlin protobuf metadata. Instances come only from
 * fromTable or from the shared empty value.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

class VersionRequirements private constructor(private val requirements: List<ProtoBuf.VersionRequirement>) {

    companion object {
        val empty: VersionRequirements = VersionRequirements(emptyList())

        fun fromTable(table: ProtoBuf.VersionRequirementTable): VersionRequirements {
            // A table whose w() is zero maps to the shared empty instance instead of a new
            // wrapper.
            if (table.requirementCount == 0) return empty
            return VersionRequirements(table.requirementList)
        }
    }
}
