/*
 * The sign-in screens' view model: the login interactions it started are followed until the view
 * model is cleared.
 */
package com.yandex.passport.internal.ui.base

import androidx.lifecycle.ViewModel
import com.yandex.passport.internal.interaction.LoginInteraction

open class BaseViewModel : ViewModel() {
    private val interactions = mutableListOf<LoginInteraction>()

    protected fun <T : LoginInteraction> trackLoginInteraction(interaction: T): T = interaction.also { interactions += it }

    protected open fun onCleared() {
        interactions.clear()
    }
}
