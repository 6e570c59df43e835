// Stand-in for the sign-in library's web-flow commands (a sign-in service is not rebuilt here):
// a method that the web page calls and what performs it.
package com.yandex.passport.sloth.command

enum class SlothMethod { GetCustomEulaStrings }

interface CommandPerformer<D>
