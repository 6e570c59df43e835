/*
 * Lets callers reach the root of either empty-loading layout, the header one or the close-button
 * one, without knowing which was inflated. Each class only returns its own binding's root.
 */
package com.yandex.payment.sdk.ui.payment.sbp

import android.widget.LinearLayout

import unnamed.RootViewProvider
import unnamed.SbpCloseButtonEmptyLoadingBinding
import unnamed.SbpHeaderEmptyLoadingBinding

internal interface EmptyLoadingContainer : RootViewProvider {

    class EmptyLoadingContainerImpl(
        private val binding: SbpHeaderEmptyLoadingBinding
    ) : EmptyLoadingContainer {
        override fun getRoot(): LinearLayout = binding.root
    }

    class EmptyLoadingContainerImplAlt(
        private val binding: SbpCloseButtonEmptyLoadingBinding
    ) : EmptyLoadingContainer {
        override fun getRoot(): LinearLayout = binding.root
    }
}
