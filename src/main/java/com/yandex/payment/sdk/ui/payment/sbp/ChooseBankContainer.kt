/*
 * The SBP payment screen's bank choice part, in its two forms.
 */
package com.yandex.payment.sdk.ui.payment.sbp

import android.widget.LinearLayout
import unnamed.RootViewProvider
import unnamed.SbpCloseButtonChooseBankBinding
import unnamed.SbpHeaderChooseBankBinding

/**
 * Both implementations only expose their binding's root, typed as LinearLayout, so code holding a
 * ChooseBankContainer places either form the same way.
 */
internal interface ChooseBankContainer : RootViewProvider {
    class ChooseBankContainerImpl(private val binding: SbpHeaderChooseBankBinding) : ChooseBankContainer {
        override fun getRoot(): LinearLayout = binding.root
    }

    /**
     * Same contract, built from the second binding type.
     */
    class ChooseBankContainerImplAlt(private val binding: SbpCloseButtonChooseBankBinding) : ChooseBankContainer {
        override fun getRoot(): LinearLayout = binding.root
    }
}
