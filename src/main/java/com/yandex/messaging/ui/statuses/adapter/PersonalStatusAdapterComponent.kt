/*
 * Per-row component: the builder takes the parent ViewGroup, and the built component supplies the
 * holder for a preset row, a custom row or the add button.
 */
package com.yandex.messaging.ui.statuses.adapter

import android.view.ViewGroup
import unnamed.AddButtonHolder
import unnamed.CustomStatusHolder
import unnamed.PredefinedStatusHolder

interface PersonalStatusAdapterComponent {

    interface Builder {
        fun container(container: ViewGroup?): Builder
        fun build(): PersonalStatusAdapterComponent
    }

    fun predefinedStatusHolder(): PredefinedStatusHolder

    fun customStatusHolder(): CustomStatusHolder

    fun addButtonHolder(): AddButtonHolder

}
