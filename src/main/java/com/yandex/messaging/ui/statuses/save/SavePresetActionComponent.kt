/*
 * The builder takes the delegate that handles go-back and save, and build then yields the
 * component that provides SavePresetActionBrick.
 */
package com.yandex.messaging.ui.statuses.save

import unnamed.SavePresetActionDelegate

internal interface SavePresetActionComponent {

    interface Builder {
        fun delegate(delegate: SavePresetActionDelegate): Builder

        fun build(): SavePresetActionComponent
    }

    fun brick(): SavePresetActionBrick

}
