/*
 * Runs a task that returns a value on a Handler's thread and blocks the caller until the value is
 * ready. The caller and the posted runner use the handler object as a shared monitor. The runner
 * stores the result, sets its done flag and notifies all waiters while holding that lock.
 */
package unnamed

import android.os.Handler
import android.os.Looper

object HandlerUtils {

    /**
     * Run job on [handler] and wait result.
     * If current looper equals [handler] looper then task will executed immediately without locking.
     */
    @JvmStatic
    fun <T: Any> runOnHandlerAndWait(
        handler: Handler,
        r: ResultTask<T>,
    ): T {
        if (handler.looper == Looper.myLooper()) {
            return r.run()
        } else {
            // The lock is taken before posting, so the runner cannot finish and notify before the
            // caller starts waiting. wait() releases the lock while the caller sleeps.
            return synchronized(handler) {
                val asyncTask = ResultTaskRunner(handler, r)
                handler.post(asyncTask)
                // The loop covers spurious wakeups and notifyAll calls meant for other runners on
                // the same handler. Interruptions are swallowed and waiting resumes.
                while (!asyncTask.isDone) {
                    try {
                        (handler as java.lang.Object).wait()
                    } catch (ex: InterruptedException) {
                    }
                }
                // Not null here, because done is set only after result is assigned and T is
                // bounded by Any.
                asyncTask.result!!
            }
        }
    }

    private class ResultTaskRunner<T: Any>(
        private val handler: Handler,
        private val task: ResultTask<T>,
    ): Runnable {
        /**
         * Written and read only while holding the handler lock, which makes the runner's write
         * visible to the waiting caller.
         */
        private var done = false
        var result: T? = null
            private set

        val isDone: Boolean
            get() = done

        override fun run() {
            synchronized(handler) {
                result = task.run()
                done = true
                (handler as java.lang.Object).notifyAll()
            }
        }
    }

    interface ResultTask<out T: Any> {
        fun run(): T
    }

}
