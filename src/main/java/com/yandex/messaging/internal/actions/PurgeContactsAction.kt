/*
 * Removes contacts in a coroutine started in a main scope. When removal ends, the action finishes
 * on the starting thread's looper, or on a default dispatcher if that thread has no looper. The
 * callback then gets the removal result. clear cancels a job that is still running and reports
 * false instead.
 */
package com.yandex.messaging.internal.actions

import android.os.Handler
import android.os.Looper
import com.yandex.messaging.contacts.sync.ContactsRemover
import com.yandex.messaging.internal.authorized.AuthorizedDependencies
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BaseAuthorizedAction
import unnamed.defaultDispatcher

internal class PurgeContactsAction(private val callback: (Boolean) -> Unit) : BaseAuthorizedAction() {

    private val scope = MainScope()

    private lateinit var remover: ContactsRemover
    private var job: Job? = null

    override fun clear() {
        super.clear()
        val job = job
        // Only a job that is still active is cancelled and reported as false. A completed job has
        // already called the callback and set job to null.
        if (job?.isActive == true) {
            job.cancel()
            callback(false)
        }
        this.job = null
    }

    override fun start(component: AuthorizedDependencies) {
        // Finish on the starting thread's looper when it has one.
        val dispatcher = Looper.myLooper()?.let { Handler(it).asCoroutineDispatcher() } ?: defaultDispatcher()
        remover = component.getContactsRemover()
        job = scope.launch {
            val isDeviceRemove = remover.remove()
            // finish runs on the dispatcher captured in start, not on the main scope. The callback
            // is called afterwards, back in the scope's own context.
            withContext(dispatcher) {
                finish()
            }
            callback(isDeviceRemove)
            job = null
        }
    }
}
