// Stand-in for androidx.work (WorkManager, served only as an AAR): a worker's result,
// ListenableWorker.Result, with success() and failure().
package androidx.work

class ListenableWorker {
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
