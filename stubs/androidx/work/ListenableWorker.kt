// Stand-in for androidx.work.ListenableWorker (WorkManager, an AAR): a worker's result.
package androidx.work

abstract class ListenableWorker {
    sealed class Result {
        object Success : Result() { override fun toString() = "Success" }
        object Failure : Result() { override fun toString() = "Failure" }

        companion object {
            @JvmStatic
            fun success(): Result = Success

            @JvmStatic
            fun failure(): Result = Failure
        }
    }
}
