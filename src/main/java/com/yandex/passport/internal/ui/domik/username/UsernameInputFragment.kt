/*
 * Screen where the user enters a first and last name during registration or account completion;
 * submitted names go to UsernameInputViewModel together with the master account and the current
 * track id. newInstance builds the fragment through DomikFragmentFactory and stores the account as
 * a bundle in its arguments, and onViewCreated restores it from there. The header text depends on
 * whether the track's origin is a registration. Turbo auth parameters, when present, prefill the
 * name fields.
 */
package com.yandex.passport.internal.ui.domik.username

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.yandex.passport.R
import com.yandex.passport.internal.account.MasterAccount
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.di.GlobalComponentProvider
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.ViewErrorHelper
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.ui.domik.base.DomikFragmentFactory
import com.yandex.passport.internal.ui.domik.common.BaseDomikFragment
import com.yandex.passport.legacy.UiUtil
import java.util.concurrent.Callable

internal class UsernameInputFragment : BaseDomikFragment<UsernameInputViewModel, RegTrack>() {

    /**
     * Assigned only in onViewCreated from the arguments bundle; submitNames reads it, and a
     * lateinit property throws if it is read before assignment.
     */
    private lateinit var masterAccount: MasterAccount

    override fun submitNames(firstName: String, lastName: String) {
        viewModel.updateUserInfo(
            firstName,
            lastName,
            masterAccount,
            currentTrack.trackId
        )
    }

    override fun createViewModel(component: PassportProcessGlobalComponent): UsernameInputViewModel {
        return getDomikComponent().newUsernameInputViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState);
        val headerText: TextView = view.findViewById(R.id.text_message)!!
        // Registration shows the configured auth message formatted into the FIO text, while any
        // other origin shows the fixed auth text.
        if (currentTrack.regOrigin.isRegistration) {
            UiUtil.setFormattedText(headerText, currentTrack.getLoginProperties().visualProperties.authMessage,
                R.string.passport_fio_text)
        } else {
            headerText.setText(R.string.passport_fio_auth_text)
        }

        // Prefilled names are validated at once so the screen reflects the filled text without the
        // user typing; without turbo params the header is handed to ViewErrorHelper instead.
        if (currentTrack.getLoginProperties().turboAuthParams != null) {
            getFirstNameView()
                .setText(currentTrack.getLoginProperties().turboAuthParams!!.firstName)
            getLastNameView()
                .setText(currentTrack.getLoginProperties().turboAuthParams!!.lastName)
            validateNames()
        } else {
            ViewErrorHelper.setupView(headerText)
        }

        // When the bundle is absent the view model is told, and masterAccount stays unassigned.
        val bundle = arguments?.getBundle(MASTER_ACCOUNT_KEY)
        if (bundle == null) {
            viewModel.onMasterAccountMissing()
        } else {
            masterAccount = MasterAccount.BundleSerializer.fromBundle(bundle)
        }
    }

    @Suppress("DEPRECATION")
    override fun getScreen() = DomikStatefulReporter.Screen.PERSONAL_INFO_ENTRY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        // The reporter is taken from the global component in onCreate, so it is in place before
        // the view is created.
        statefulReporter = GlobalComponentProvider.get().getStatefulReporter()
    }

    companion object {
        private val TAG: String = UsernameInputFragment::class.java.canonicalName
        private const val MASTER_ACCOUNT_KEY = "master_account_key"
        fun getTag(): String {
            return TAG
        }

        /**
         * The cast assumes the factory returns the instance made by the Callable, and
         * requireArguments needs baseNewInstance to have already set the arguments bundle that the
         * account is added to.
         */
        fun newInstance(regTrack: RegTrack, masterAccount: MasterAccount) =
            (DomikFragmentFactory.baseNewInstance(
                regTrack,
                Callable { UsernameInputFragment() }
            ) as UsernameInputFragment).apply {
                requireArguments().putBundle(
                    MASTER_ACCOUNT_KEY,
                    MasterAccount.BundleSerializer.toBundle(masterAccount)
                )
            }
    }
}
