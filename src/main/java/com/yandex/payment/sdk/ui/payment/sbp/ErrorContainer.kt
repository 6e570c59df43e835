/*
 * Gives callers one set of error-screen views whichever layout was inflated. Each implementation
 * copies the title, description, image and both buttons out of its own binding. Code that shows an
 * error and wires the choose-bank and retry buttons can then work through ErrorContainer alone.
 */
package com.yandex.payment.sdk.ui.payment.sbp

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import unnamed.RootViewProvider
import unnamed.SbpCloseButtonErrorBinding
import unnamed.SbpHeaderErrorBinding

internal interface ErrorContainer : RootViewProvider {

    val title: TextView

    val description: TextView

    val imageView: ImageView

    val chooseBankButton: TextView

    val retryOpenBankButton: TextView

    class ErrorContainerImpl(
        private val binding: SbpHeaderErrorBinding
    ) : ErrorContainer {

        /**
         * Read once at construction, so every access returns the same view object from the
         * binding.
         */
        override val retryOpenBankButton = binding.errorRetryOpenBankButton

        override val chooseBankButton = binding.errorChooseBankButton

        override val imageView = binding.errorImageView

        override val title = binding.errorTitle

        override val description = binding.errorDescription

        override fun getRoot(): ConstraintLayout = binding.root
    }

    class ErrorContainerImplAlt(
        private val binding: SbpCloseButtonErrorBinding
    ) : ErrorContainer {

        override val retryOpenBankButton = binding.errorRetryOpenBankButton

        override val chooseBankButton = binding.errorChooseBankButton

        override val imageView = binding.errorImageView

        override val title = binding.errorTitle

        override val description = binding.errorDescription

        /**
         * Unlike the header variant, whose root is a ConstraintLayout, this layout's root is a
         * LinearLayout.
         */
        override fun getRoot(): LinearLayout = binding.root
    }
}
