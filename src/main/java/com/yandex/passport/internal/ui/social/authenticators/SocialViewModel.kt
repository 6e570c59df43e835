/*
 * Drives a social sign-in flow as a single observable state. Subclasses run the actual
 * authorization and report outcomes through the protected hooks, which each replace the current
 * SocialState. Observers read the result from getState(). Authorization starts once, at
 * construction, unless a saved bundle shows the instance is being recreated.
 */
package com.yandex.passport.internal.ui.social.authenticators

import android.content.Intent
import android.os.Bundle
import com.yandex.passport.internal.SocialConfiguration
import com.yandex.passport.internal.account.MasterAccount
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.report.reporters.SocialReporter
import com.yandex.passport.internal.ui.base.ShowActivityInfo
import com.yandex.passport.internal.ui.domik.DomikHolder
import com.yandex.passport.internal.ui.social.SocialState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.yandex.passport.internal.ui.base.BaseViewModel

/**
 * Base view model for social authorization; exposes the resulting [SocialState] as a [StateFlow].
 * Authorization is started on creation unless the instance is being restored.
 */
abstract class SocialViewModel<SocialMode>(
    val loginProperties: LoginProperties,
    val configuration: SocialConfiguration,
    savedInstanceState: Bundle?,
    protected val isRelogin: Boolean,
    /**
     * Subclasses should provide it
     */
    val socialMode: SocialMode,
    val socialReporter: SocialReporter
) : BaseViewModel() {
    companion object

    private val domikHolder = DomikHolder()

    /**
     * Starts at Idle, and each hook replaces the whole value. StateFlow conflates, so setting an
     * equal state again, such as Cancelled twice, emits nothing new.
     */
    private val mutableState = MutableStateFlow<SocialState>(SocialState.Idle)
    private val state: StateFlow<SocialState> = mutableState.asStateFlow()

    private val currentState: SocialState
        get() = state.value

    /**
     * The block gets the current state as its receiver, although every caller here ignores it and
     * returns a fixed state.
     */
    private fun updateState(block: SocialState.() -> SocialState) {
        mutableState.value = currentState.block()
    }

    fun getState(): StateFlow<SocialState> = state


    /**
     * Default no-ops that subclasses override to save, restore or handle activity results.
     */
    open fun onSaveInstanceState(outState: Bundle): Unit = Unit

    open fun onRestoreInstanceState(savedInstanceState: Bundle?): Unit = Unit

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Unit = Unit

    protected open fun onCancel() {
        updateState { SocialState.Cancelled }
    }

    protected open fun onUseWebAm() {
        updateState { SocialState.WebAm }
    }

    protected open fun onShowActivity(showActivityInfo: ShowActivityInfo) {
        updateState { SocialState.ShowActivity(showActivityInfo) }
    }

    protected fun postMasterAccount(account: MasterAccount) {
        updateState { SocialState.AccountReceived(account) }
    }

    protected abstract fun startAuthorization()

    /**
     * This block must stay below the state fields, because startAuthorization may call
     * updateState. It also runs inside the base constructor, before any subclass property
     * initializers.
     */
    init {
        if (savedInstanceState == null) {
            startAuthorization()
        }
    }
}
