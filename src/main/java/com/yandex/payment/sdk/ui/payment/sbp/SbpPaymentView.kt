/*
 * Describes the whole SBP payment screen as one object that holds its error, loading, choose-bank
 * and empty-loading containers. There are two layouts, one with a header and one with a close
 * button. Each implementation wraps every child binding in the container variant built for the
 * same layout, so the header screen only holds the plain implementations and the close-button
 * screen only the Alt ones. All containers are created once, when the view is constructed.
 */
package com.yandex.payment.sdk.ui.payment.sbp

import android.widget.ImageView
import android.widget.LinearLayout

import com.yandex.payment.sdk.ui.view.HeaderView

import unnamed.RootViewProvider
import unnamed.SbpPaymentWithCloseButtonBinding
import unnamed.SbpPaymentWithHeaderBinding

internal interface SbpPaymentView : RootViewProvider {

    /**
     * In each implementation exactly one of closeButton and headerView is non-null, so callers
     * must null-check both.
     */
    val closeButton: ImageView?

    val headerView: HeaderView?

    val errorContainer: ErrorContainer

    val loadingContainer: ProgressContainer

    val chooseBankContainer: ChooseBankContainer

    val emptyLoadingContainer: EmptyLoadingContainer

    class SbpPaymentViewImpl(
        private val binding: SbpPaymentWithHeaderBinding
    ) : SbpPaymentView {

        /**
         * Narrowed to non-null here, but callers using the interface still see HeaderView?.
         */
        override val headerView: HeaderView = binding.headerView

        // This layout has no close button.
        override val closeButton: ImageView? = null

        override val errorContainer = ErrorContainer.ErrorContainerImpl(binding.errorContainer)

        override val loadingContainer = ProgressContainer.ProgressContainerImpl(binding.loadingContainer)

        override val chooseBankContainer = ChooseBankContainer.ChooseBankContainerImpl(binding.chooseBankContainer)

        override val emptyLoadingContainer = EmptyLoadingContainer.EmptyLoadingContainerImpl(binding.emptyLoadingContainer)

        override fun getRoot(): LinearLayout = binding.root
    }

    class SbpPaymentViewImplAlt(
        private val binding: SbpPaymentWithCloseButtonBinding
    ) : SbpPaymentView {

        // This layout has no header.
        override val headerView: HeaderView? = null

        override val closeButton: ImageView = binding.closeButton

        override val errorContainer = ErrorContainer.ErrorContainerImplAlt(binding.errorContainer)

        override val loadingContainer = ProgressContainer.ProgressContainerImplAlt(binding.loadingContainer)

        override val chooseBankContainer = ChooseBankContainer.ChooseBankContainerImplAlt(binding.chooseBankContainer)

        override val emptyLoadingContainer = EmptyLoadingContainer.EmptyLoadingContainerImplAlt(binding.emptyLoadingContainer)

        override fun getRoot(): LinearLayout = binding.root
    }
}
