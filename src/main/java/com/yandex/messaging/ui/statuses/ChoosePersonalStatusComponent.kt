/*
 * The builder takes the listener for status choices and builds a component whose providers yield
 * the status brick and the duration brick.
 */
package com.yandex.messaging.ui.statuses

import unnamed.Provider

internal interface ChoosePersonalStatusComponent {

    fun statusBrick(): Provider<ChoosePersonalStatusBrick>

    fun durationBrick(): Provider<ChoosePersonalStatusDurationBrick>

    interface Builder {
        fun delegate(delegate: ChoosePersonalStatusListener): Builder

        fun build(): ChoosePersonalStatusComponent
    }
}
