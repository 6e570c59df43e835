/*
 * Declares merge priority levels; declaration order makes Low compare below Normal.
 */
package ru.yandex.taxi.locationsdk.core.processor

interface InputSourcePriority {

    /**
     * Active flag for source merging.
     */
    enum class Active {
        Low,
        Normal
    }
}
