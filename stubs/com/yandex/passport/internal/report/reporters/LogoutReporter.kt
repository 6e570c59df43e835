// Stand-in for the sign-in library's logout sheet reporter (a sign-in service is not rebuilt
// here): the events reported, with their parameters, kept in order.
package com.yandex.passport.internal.report.reporters

class LogoutReporter {
    val reported = mutableListOf<Pair<String, Map<String, String>>>()

    fun reportShown(params: Map<String, String>) = reported.add("shown" to params)
    fun reportDelete(params: Map<String, String>) = reported.add("delete" to params)
    fun reportLogoutThisApp(params: Map<String, String>) = reported.add("logout_this_app" to params)
    fun reportLogoutAll(params: Map<String, String>) = reported.add("logout_all" to params)
}
