// Stand-in for androidx.work.ListenableWorker (WorkManager, an AAR): a worker's result.
package androidx.work

abstract class ListenableWorker {
    sealed class Result {
        object Success : Result()
        object Failure : Result()

        companion object {
            @JvmStatic
            fun success(): Result = Success

            @JvmStatic
            fun failure(): Result = Failure
        }
    }
}
