// Stand-in for the sign-in library's command arguments of the web flow (a sign-in service is not
// rebuilt here): the keys the page asks for, if any.
package com.yandex.passport.sloth.command.data

class CommandData(private val keys: Set<String>?) {
    fun keys(): Set<String>? = keys
}
