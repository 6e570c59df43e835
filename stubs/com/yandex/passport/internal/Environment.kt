// Stand-in for the sign-in library's environments, accounts snapshot and context helpers (a
// sign-in service is not rebuilt here).
package com.yandex.passport.internal

import com.yandex.passport.internal.account.MasterAccount
import com.yandex.passport.internal.entities.Uid

class Environment private constructor(val id: Int) {
    override fun toString() = "Environment($id)"

    companion object {
        @JvmField val PRODUCTION = Environment(1)
        @JvmField val TEAM_PRODUCTION = Environment(2)
        @JvmField val TESTING = Environment(3)
        @JvmField val TEAM_TESTING = Environment(4)
        @JvmField val RC = Environment(5)
        @JvmField val INTERNAL_PRODUCTION = TEAM_PRODUCTION
        @JvmField val INTERNAL_TESTING = TEAM_TESTING
        private val all = listOf(PRODUCTION, TEAM_PRODUCTION, TESTING, TEAM_TESTING, RC)

        @JvmStatic
        fun from(id: Int): Environment = all.firstOrNull { it.id == id } ?: throw IllegalArgumentException("Unknown environment $id")
    }
}

class AccountsSnapshot(val masterAccounts: List<MasterAccount>) {
    fun findAccount(uid: Uid): MasterAccount? = masterAccounts.firstOrNull { it.uid == uid }

    fun getAccount(uid: Uid): MasterAccount? = findAccount(uid)
}

class ContextUtils
