/*
 * Defines a factory that creates a UserCarouselViewHolder. Its Builder takes the parent container
 * and the action delegate before build, as the adapter does for each holder.
 */
package com.yandex.messaging.ui.usercarousel.adapter

import android.view.ViewGroup

import unnamed.UserCarouselViewHolderDelegate

interface UserCarouselViewHolderFactory {
    fun createViewHolder(): UserCarouselViewHolder

    interface Builder {
        fun setContainer(container: ViewGroup): Builder
        fun setDelegate(userCarouselViewHolderDelegate: UserCarouselViewHolderDelegate): Builder
        fun build(): UserCarouselViewHolderFactory
    }
}
