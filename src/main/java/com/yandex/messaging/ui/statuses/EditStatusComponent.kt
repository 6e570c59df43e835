/*
 * The builder takes the arguments and the fragment, and build then yields a component that
 * supplies the EditStatusBrick.
 */
package com.yandex.messaging.ui.statuses

interface EditStatusComponent {

    fun brick(): EditStatusBrick

    interface Builder {
        fun arguments(arguments: EditStatusArguments): Builder

        fun fragment(fragment: EditStatusFragment): Builder

        fun build(): EditStatusComponent
    }
}
