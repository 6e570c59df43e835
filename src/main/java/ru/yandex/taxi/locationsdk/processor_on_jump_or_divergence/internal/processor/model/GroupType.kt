/*
 * Defines three plain group kinds: Primary, Alternative and Reference.
 */
package ru.yandex.taxi.locationsdk.processor_on_jump_or_divergence.internal.processor.model

enum class GroupType {
    Primary,
    Alternative,
    Reference,
}
