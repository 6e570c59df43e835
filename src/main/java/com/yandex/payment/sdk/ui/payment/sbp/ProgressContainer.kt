/*
 * Exposes the loading-state views through one interface over two layouts: the progress bar, title,
 * info card and the choose-bank and open-payment buttons. Each implementation takes its views
 * straight from its binding when constructed. Callers that update progress or wire the buttons
 * therefore need not know whether the header or the close-button layout is in use.
 */
package com.yandex.payment.sdk.ui.payment.sbp

import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import unnamed.RootViewProvider
import unnamed.SbpCloseButtonLoadingBinding
import unnamed.SbpHeaderLoadingBinding

internal interface ProgressContainer : RootViewProvider {

    val progressBar: ProgressBar

    val chooseBankButton: TextView

    val openPaymentButton: TextView

    val infoCard: TextView

    val loadingTitle: TextView

    class ProgressContainerImpl(
        private val binding: SbpHeaderLoadingBinding
    ) : ProgressContainer {

        override val progressBar = binding.progressBar

        override val chooseBankButton = binding.chooseBankButton

        override val openPaymentButton = binding.openPaymentButton

        override val infoCard = binding.infoCard

        override val loadingTitle = binding.loadingTitle

        /**
         * The header variant's root is a ConstraintLayout, while the close-button variant below
         * returns a LinearLayout.
         */
        override fun getRoot(): ConstraintLayout = binding.root
    }

    class ProgressContainerImplAlt(
        private val binding: SbpCloseButtonLoadingBinding
    ) : ProgressContainer {

        override val progressBar = binding.progressBar

        override val chooseBankButton = binding.chooseBankButton

        override val openPaymentButton = binding.openPaymentButton

        override val infoCard = binding.infoCard

        override val loadingTitle = binding.loadingTitle

        override fun getRoot(): LinearLayout = binding.root
    }
}
