/*
 * Runs the permanent account-deletion screen by turning DeleteForeverViewModel states and events
 * into UI actions. The activity's result comes from transformResult. It collects the view-model
 * state, renders each state through consumeViewState, and returns when a Finish state arrives. The
 * states are rendered as an alert dialog, the sloth web UI, a bouncer login or an external
 * browser. Separately, onCreate collects one-off LoadWebPage events into a web slab. Dialog and
 * bouncer outcomes go back to the view model as actions, so the loop continues until Finish.
 */
package com.yandex.passport.internal.ui.challenge.delete

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.evraro.slab.Slab
import com.yandex.passport.R
import com.yandex.passport.api.BouncerResult
import com.yandex.passport.api.DeleteForeverResult
import com.yandex.passport.api.DeleteForeverResultConverter
import com.yandex.passport.api.KPassportEnvironment
import com.yandex.passport.api.PassportAccountType
import com.yandex.passport.common.logger.LogLevel
import com.yandex.passport.common.logger.Logger
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.di.GlobalComponentProvider
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.entities.Filter
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.properties.DeleteAccountProperties
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.properties.LoginPropertiesMapper
import com.yandex.passport.internal.properties.ProgressProperties
import com.yandex.passport.internal.properties.VisualProperties
import com.yandex.passport.internal.sloth.SlothUidConverter
import com.yandex.passport.internal.ui.AlertDialogBuilder
import com.yandex.passport.internal.ui.bouncer.BouncerActivity
import com.yandex.passport.internal.ui.browser.BrowserUtil
import com.yandex.passport.internal.ui.challenge.ChallengeActivity
import com.yandex.passport.sloth.data.SlothVariant
import com.yandex.passport.sloth.ui.SlothStartRequest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.IntentFactory
import unnamed.ViewUtils

internal class DeleteForeverActivity : ChallengeActivity<DeleteForeverResult, DeleteForeverActivityComponent>() {
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED. Every bouncer outcome is forwarded to handleBouncerResult.
     */
    private val bouncerLauncher = registerForActivityResult(
        BouncerActivity.ResultContract()
    ) { result ->
        handleBouncerResult(result)
    }

    override val viewModel: DeleteForeverViewModel by viewModels()

    /**
     * `true`, если sloth UI уже установлен как content view.
     */
    private var isSlothUiAttached = false

    /**
     * Nothing is attached to the result intent, so callers learn the outcome only from the code
     * returned by getResultCode.
     */
    override fun DeleteForeverResult.getResultExtras(): Bundle? = null

    override fun getResultCode(result: DeleteForeverResult): Int {
        // The result code is whatever DeleteForeverResultConverter maps the result to.
        return DeleteForeverResultConverter.toActivityResult(result).code
    }

    override fun PassportProcessGlobalComponent.createComponent(
        extras: Bundle
    ): DeleteForeverActivityComponent {
        // The module receives this activity and the launch extras, which are the bundle built in
        // createIntent.
        return createDeleteForeverActivityComponent(
            DeleteForeverActivityModule(
                this@DeleteForeverActivity,
                extras
            )
        )
    }

    override fun Bundle.getUidFromExtras(): Uid {
        return DeleteAccountProperties.from(this).uid
    }

    /**
     * The Boolean receiver and uid are not read. onEach runs consumeViewState on every state
     * before filtering. As a result, intermediate states such as Login or OpenUrl trigger their
     * side effects, and first() stops collecting at the first Finish.
     */
    override suspend fun Boolean.transformResult(uid: Uid): DeleteForeverResult {
        return viewModel.state
            .onEach(::consumeViewState)
            .filterIsInstance<DeleteForeverModel.State.Finish>()
            .first()
            .result
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // With CREATED, collection keeps running until the activity is destroyed. A
            // LoadWebPage event therefore still loads while the activity is stopped, and
            // collection restarts if the lifecycle drops below CREATED and comes back.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.events.collect { model ->
                    if (model is DeleteForeverModel.Event.LoadWebPage) {
                        // The component's single webSlab instance is reused. loadUrl is called on
                        // it before it is applied, so the slab is already loading when shown.
                        val slab: Slab = component.webSlab.apply { loadUrl(model.url) }
                        applySlab(slab)
                    }
                }
            }
        }
    }

    /**
     * Idle and Finish need no UI work here. Finish is consumed by the filter in transformResult.
     */
    private fun consumeViewState(viewState: DeleteForeverModel.State) {
        when (viewState) {
            is DeleteForeverModel.State.Idle -> {
            }
            is DeleteForeverModel.State.ShowDeletionAlert -> showDeletionAlert()
            DeleteForeverModel.State.BindSloth -> startBindSloth()
            is DeleteForeverModel.State.Login -> {
                bouncerLauncher.launch(
                    buildLoginProperties(viewState.uid, viewState.isPhonish)
                )
            }

            is DeleteForeverModel.State.Finish -> {
            }

            is DeleteForeverModel.State.OpenUrl -> {
                openExternalUrl(viewState.url)
                // The view model is told once the browser attempt is made, whether or not a
                // browser actually opened.
                viewModel.onUrlOpened()
            }
        }
    }

    /**
     * Builds bouncer login properties restricted to the uid's environment with that account
     * preselected. The phonish account type is only added when isPhonish is true.
     */
    private fun buildLoginProperties(
        uid: Uid,
        isPhonish: Boolean
    ): LoginProperties {
        val loginProperties = LoginProperties.Builder()
            .from(null)
        val filterBuilder = Filter.Builder()
            .from(null)
            .apply {
                setPrimaryEnvironment(
                    KPassportEnvironment.from(uid.environment)
                )
                if (isPhonish) {
                    includeAccountType(PassportAccountType.PHONISH)
                }
            }
        loginProperties.setFilter(filterBuilder.build())
        val visualPropertiesBuilder = VisualProperties.Builder()
            .from(null)
        // Progress properties are copied from this activity's launch extras when they exist;
        // otherwise the builder's defaults stay.
        intent?.extras?.let { extr ->
            visualPropertiesBuilder.setProgressProperties(
                ProgressProperties.from(extr)
            )
        }
        loginProperties.setVisualProperties(
            VisualProperties.from(visualPropertiesBuilder)
        )
        loginProperties.selectAccount(uid)
        // The built properties pass through LoginPropertiesMapper.normalize before being handed to
        // the bouncer launcher.
        return LoginPropertiesMapper.normalize(LoginProperties.from(loginProperties))
    }

    private fun openExternalUrl(url: String) {
        val accountDeleteForeverReporter =
            GlobalComponentProvider.getGlobalComponent()
                .getAccountDeleteForeverReporter()
        // A uid can only be taken from an AccountDeleteForever sloth variant; for any other
        // variant the report receives null.
        val uid: Uid? =
            if (component.slothParams.variant is SlothVariant.AccountDeleteForever) {
                SlothUidConverter.toPassportUid(
                    (component.slothParams.variant as SlothVariant.AccountDeleteForever).uid
                )
            } else {
                null
            }
        val uri = Uri.parse(url)
        val result = BrowserUtil.openInBrowser(
            this,
            CommonUrl.from(uri)
        )
        // Only an Opened result is logged and reported, using the browser package it carries.
        // Other results are dropped without any action.
        if (result is BrowserUtil.OpenResult.Opened) {
            if (Logger.isEnabled()) {
                Logger.log(LogLevel.DEBUG, null, "openAuthExternalUrl: $uri")
            }
            accountDeleteForeverReporter.reportOpenedInBrowser(
                url,
                uid,
                result.browserPackage
            )
        }
    }

    private fun showDeletionAlert() {
        ViewUtils.reset(ui.content)
        // The positive button sends ConfirmDeletion. The negative button and a dialog cancel (back
        // or outside tap) both send Cancel, so every way of leaving the dialog produces an action.
        AlertDialogBuilder(this)
            .setMessage(R.string.passport_phonish_permanent_deletion_alert_text)
            .setPositiveButton(R.string.passport_native_to_browser_prompt_confirmation_title) { dialog, which ->
                viewModel.onAction(DeleteForeverModel.Action.ConfirmDeletion)
            }.setNegativeButton(R.string.passport_native_to_browser_prompt_refusal_title) { dialog, which ->
                viewModel.onAction(DeleteForeverModel.Action.Cancel)
            }.setOnCancelListener { dialog ->
                viewModel.onAction(DeleteForeverModel.Action.Cancel)
            }.show()
    }

    private fun startBindSloth() {
        // The flag keeps repeated BindSloth states from replacing the content view again. It is
        // never reset, so the sloth UI stays attached for the activity's lifetime.
        if (!isSlothUiAttached) {
            setContentView(component.deleteForeverSlothUi.root)
            isSlothUiAttached = true
        }

        // Settings are built from component.slothParams and submitted on every BindSloth state,
        // even when the UI was already attached.
        lifecycleScope.launch {
            launch {
                val settings = viewModel.createSlothSettings(component.slothParams)
                component.deleteForeverSlothUi.controller.submit(
                    SlothStartRequest(settings)
                )
            }
        }
    }

    private fun handleBouncerResult(result: BouncerResult) {
        // Each known bouncer outcome maps to one action. Any other subtype becomes an Error
        // wrapping an IllegalStateException, so the view model always gets a response.
        when (result) {
            is BouncerResult.Success -> viewModel.onAction(DeleteForeverModel.Action.LoginSuccess)
            is BouncerResult.Cancelled -> viewModel.onAction(DeleteForeverModel.Action.Cancel)
            is BouncerResult.Failure -> viewModel.onAction(DeleteForeverModel.Action.Error(result.throwable))
            is BouncerResult.Rejected -> viewModel.onAction(DeleteForeverModel.Action.LoginRejected)
            else -> viewModel.onAction(
                DeleteForeverModel.Action.Error(
                    IllegalStateException(
                        "DeleteForeverActivity not support this bouncer answer: $result"
                    )
                )
            )
        }
    }

    companion object {
        /**
         * The properties are copied into a fresh bundle that becomes the intent extras.
         * createComponent receives these extras, and getUidFromExtras reads the uid back through
         * DeleteAccountProperties.from.
         */
        internal fun createIntent(
            context: Context,
            properties: DeleteAccountProperties
        ): Intent {
            val bundle = Bundle()
            bundle.putAll(properties.toBundle())
            return IntentFactory.createIntent(
                context,
                DeleteForeverActivity::class.java,
                bundle
            )
        }
    }
}
