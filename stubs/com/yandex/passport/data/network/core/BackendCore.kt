// Stand-in for the sign-in library's backend core (a sign-in service is not rebuilt here): the
// backend environment, the query parameters every request carries, the request context and the
// executor, as the request classes are built with them.
package com.yandex.passport.data.network.core

interface BackendEnvironment

interface CommonBackendQuery

interface RequestContext

interface RequestExecutor
