/*
 * Turns a loosely typed argument map into the ordered list of ELM setup commands, falling back to
 * a fixed default sequence when the "commands" entry is absent. Each supplied entry is itself a
 * map parsed by PluginElmCommandRequest, which also fills in its timing defaults.
 */
package com.example.yx_obd.plugin.handlers.params

import unnamed.ArgParser.asList
import unnamed.ArgParser.asMap
import unnamed.BasicCommands
import unnamed.ObdCommand
import unnamed.withTiming

class ElmInitializationParams internal constructor(
    private val commandsOrNull: List<ObdCommand<*>>?,
) {
    /**
     * The default list is rebuilt on every read, because the getter calls createDefaultCommands
     * each time.
     */
    val commands: List<ObdCommand<*>> get() = commandsOrNull ?: createDefaultCommands()

    companion object {
        private fun createDefaultCommands() = BasicCommands.run {
            listOf(
                resetCommand().withTiming(responseDelayMillis = 500, timeoutMillis = 3000),
                echoCommand(false).withTiming(timeoutMillis = 3000),
                linefeedsCommand(false).withTiming(timeoutMillis = 3000),
                setTimeoutCommand(62).withTiming(timeoutMillis = 3000),
                setProtocol("0").withTiming(timeoutMillis = 3000),
            )
        }

        fun parse(args: Map<*, *>) = ElmInitializationParams(
            commandsOrNull = args["commands"]?.asList {
                PluginElmCommandRequest.parse(it!!.asMap()).toRequest()
            }
        )
    }
}
