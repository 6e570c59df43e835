/*
 * Hosts the authorization brick in a full-screen slot and builds it from the SDK component using
 * the launch extras and saved state. Activity results and state saving are forwarded to the brick.
 */
package com.yandex.messaging.ui.auth

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.yandex.bricks.BrickSlotView
import com.yandex.messaging.sdk.SdkComponentHolder
import unnamed.Assertions as Assert

class AuthorizeActivity : AppCompatActivity() {

    private var authorizedBrick: AuthorizedActivityBrick? = null

    /**
     * Falls back to an empty bundle so the builder never receives null extras.
     */
    private val intentExtras: Bundle
        get() = intent.extras ?: Bundle()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The brick is built in onCreate, so it should exist before any result arrives. If it does
        // not, an assertion fails unless assertions are disabled.
        authorizedBrick?.onActivityResult(requestCode, resultCode, data) ?: run {
            if (!Assert.isDisabled()) {
                Assert.fail(" brick should be initialized here")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val sdkComponent = SdkComponentHolder.instance.get(this)

        val themeId = sdkComponent.hostResolver.themeResId
        // With force set to false, applyStyle sets only attributes that are not already defined.
        // The host theme and then each extra theme therefore fill gaps without overwriting earlier
        // values.
        theme.applyStyle(themeId, false)
        sdkComponent.hostResolver.extraThemeIds.forEach { theme.applyStyle(it.toInt(), false) }

        authorizedBrick = sdkComponent
            .authComponentBuilder()
            .activity(this)
            .arguments(intentExtras)
            .savedInstanceState(savedInstanceState ?: Bundle())
            .build()
            .let { (it as AuthorizedActivityComponent).authorizedActivityBrick() }

        BrickSlotView(this).apply {
            setContentView(
                this,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )

            authorizedBrick?.let { setBrick(it) }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        authorizedBrick?.onSaveActivityState(outState) ?: run {
            if (!Assert.isDisabled()) {
                Assert.fail(" brick should be initialized here")
            }
        }
    }
}
