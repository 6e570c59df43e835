/*
 * Maps a method to a performer and returns null when this binder does not handle it.
 */
package com.yandex.passport.sloth.dependencies

import com.yandex.passport.sloth.command.CommandPerformer
import com.yandex.passport.sloth.command.SlothMethod

interface CommandBinder {

    fun <D> bind(method: SlothMethod): CommandPerformer<D>?
}
