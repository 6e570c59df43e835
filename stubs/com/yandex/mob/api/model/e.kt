// Stand-in for the maker's mob library's API endpoint under its build name (e): b() is the server
// it is served from, whose d() is the host name.
package com.yandex.mob.api.model

class e(private val server: Server) {
    fun b(): Server = server

    class Server(private val host: String) {
        fun d(): String = host
    }
}
