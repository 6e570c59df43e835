// Stand-in for the sign-in library's backend core (a sign-in service is not rebuilt here): the
// backend environment, the query parameters every request carries, the request context and the
// executor, as the request classes are built with them, and the record of refused master tokens.
package com.yandex.passport.data.network.core

interface BackendEnvironment

interface CommonBackendQuery

interface RequestContext

interface RequestExecutor

/** Master tokens that the backend refused, per app: an app does not use one it was refused. */
interface MasterTokenTombstoneManager {
    suspend fun isMasterTokenValid(masterToken: String?): Boolean
    suspend fun clearInvalidMasterToken(masterToken: String?)
    suspend fun addHostWithInvalidMasterToken(masterToken: String?)
}

interface NetworkService
