/*
 * The SDK's inputs. Input is what configs name (spoofing types, strategy groups) by its id:
 * "gps", "network", "fused", "passive", "lbs", "manual" or "external:<id>".
 */
package ru.yandex.taxi.locationsdk.core.api

sealed interface LocationInputs : LocationSource.Type {

    sealed interface Input : LocationInputs {
        val id: String

        data class External(val typeId: String) : Input {
            override val id get() = "external:$typeId"
            override fun toString() = id
        }

        object Lbs : Input {
            override val id = "lbs"
            override fun toString() = id
        }

        companion object {
            fun parse(id: String): Input = when {
                id.startsWith("external:") -> External(id.removePrefix("external:"))
                id == Lbs.id -> Lbs
                id == Custom.Manual.id -> Custom.Manual
                else -> SecondSourceInput.ProviderType.entries.firstOrNull { it.id == id }
                    ?: throw IllegalArgumentException("Unknown location input: $id")
            }
        }
    }

    object SecondSourceInput {
        enum class ProviderType(override val id: String) : SdkLocation.Source.Type {
            Gps("gps"), Network("network"), Fused("fused"), Passive("passive");

            override fun toString() = id
        }
    }

    object Custom {
        object Manual : Input {
            override val id = "manual"
            override fun toString() = id
        }
    }

    /** The kind of SDK output a processor's location is mapped to (its locationType). */
    enum class Kind : LocationSource.Type { Realtime, Verified }

    object Android {
        enum class Type(val provider: String, val input: SecondSourceInput.ProviderType) {
            GPS("gps", SecondSourceInput.ProviderType.Gps),
            NETWORK("network", SecondSourceInput.ProviderType.Network),
            PASSIVE("passive", SecondSourceInput.ProviderType.Passive),
        }
    }
}
