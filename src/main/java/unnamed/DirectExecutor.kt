/*
 * Executor that runs each command at once on the calling thread, with no queue.
 */
package unnamed

import java.util.concurrent.Executor

private object DirectExecutor : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}
