/*
 * Keeps command binders in order and resolves a method by querying them in turn, so list order
 * sets priority.
 */
package com.yandex.passport.sloth.dependencies

import com.yandex.passport.sloth.command.CommandPerformer
import com.yandex.passport.sloth.command.SlothMethod

data class SlothPerformConfiguration(
    val binders: List<CommandBinder>
) {

    // The first binder that handles the method wins.
    fun <D> resolveCommand(method: SlothMethod): CommandPerformer<D>? {
        binders.forEach {
            val performer: CommandPerformer<D>? = it.bind(method)
            if (performer != null) {
                return performer
            }
        }
        // Returns null when no binder matches, which includes an empty list.
        return null
    }

    companion object {

        fun create(vararg binders: CommandBinder): SlothPerformConfiguration {
            // The vararg order becomes the priority order.
            return SlothPerformConfiguration(binders.asList())
        }
    }
}
