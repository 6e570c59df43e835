/*
 * Builds messages from status and preset lists and passes them to log, whose body is empty, so
 * nothing is output.
 */
package com.yandex.messaging.domain.statuses

import unnamed.StatusItem

class CustomStatusLogger {

    fun log(msg: String) {
        // No-op.
    }

    fun logStatuses(msg: String, statuses: List<StatusItem>) {
        log("$msg [${statuses.joinToString { it.toString() }}]")
    }

    fun logPresets(msg: String, statuses: Array<CustomStatusPreset>) {
        log("$msg [${statuses.joinToString { it.toString() }}]")
    }
}
