// Stand-in for androidx.work (WorkManager, served only as an AAR): a worker's result
// (ListenableWorker.Result) under the obfuscated name the app calls, c.a; a() is success, b()
// failure.
package androidx.work

class c {
    sealed class a {
        object Success : a() { override fun toString() = "Success" }
        object Failure : a() { override fun toString() = "Failure" }

        companion object {
            @JvmStatic
            fun a(): a = Success

            @JvmStatic
            fun b(): a = Failure
        }
    }
}
