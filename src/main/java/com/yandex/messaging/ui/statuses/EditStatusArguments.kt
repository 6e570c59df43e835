/*
 * Carries the inputs of the edit-status screen, which are the metrics source and an optional
 * custom status, and round-trips them through a Bundle. toBundle starts from createBundle and
 * nests the custom status under its own key. The Bundle constructor reads the source back with
 * sourceParser and the status with customStatusFrom. Equality, hashing and toString cover only
 * these two values.
 */
package com.yandex.messaging.ui.statuses

import android.os.Bundle
import com.yandex.messaging.metrica.MetricaSource
import com.yandex.messaging.navigation.MessagingSdk

class EditStatusArguments(
    private val source: MetricaSource,
    private val customStatus: UserStatusViewData.CustomStatusViewData?
) : MessagingSdk() {

    constructor(bundle: Bundle) : this(
        sourceParser.parse(bundle),
        customStatusFrom(bundle)
    )

    private val argumentsKey = "Messaging.Arguments.Key.EditStatus"

    override fun key() = argumentsKey

    override fun source() = source

    fun customStatus() = customStatus

    fun toBundle() = createBundle().apply {
        // A null custom status stores a null nested bundle, which customStatusFrom then reads back
        // as null.
        putBundle(FIELD_CUSTOM_STATUS, customStatus?.toBundle())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditStatusArguments) return false

        if (source != other.source) return false
        if (customStatus != other.customStatus) return false

        return true
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + (customStatus?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EditStatusArguments(source=$source, customStatus=$customStatus)"
    }

    companion object {

        private const val FIELD_CUSTOM_STATUS = "Messaging.Arguments.CustomStatusData"

        private fun customStatusFrom(bundle: Bundle): UserStatusViewData.CustomStatusViewData? {
            // A stored status that parses to anything other than a custom status, such as a
            // preset, yields null.
            return bundle.getBundle(FIELD_CUSTOM_STATUS)
                ?.let { UserStatusViewData.fromBundle(it) } as? UserStatusViewData.CustomStatusViewData
        }
    }

}
