// Stand-in for the chat SDK's CalcCurrentUserWorkflowUseCase (the rest of the maker's library): a user's current
// absence, as the team backend (a server that can't be had) would say; it answers from the absences it is given.
package com.yandex.messaging.internal.team.gaps

import com.yandex.messaging.internal.entities.UserGapWorkflow

class CalcCurrentUserWorkflowUseCase() {
    /** As the chat list's scopes make it: what they give is not read (this stand-in answers from what it is handed). */
    @Suppress("UNUSED_PARAMETER") constructor(vararg given: Any?) : this()

    val gaps = mutableMapOf<String, UserGapWorkflow>()

    suspend fun calculate(userId: String): UserGapWorkflow? = gaps[userId]

    suspend fun execute(userId: String): UserGapWorkflow? = calculate(userId)

    /** The absence under way now among the given ones, if any. */
    fun calculate(userGaps: List<com.yandex.messaging.core.net.entities.UserGap>): UserGapWorkflow? =
        userGaps.firstOrNull { System.currentTimeMillis() in it.dateFrom..it.dateTo }?.let { UserGapWorkflow(it.colorRes) }
}
