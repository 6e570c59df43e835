// Stand-in for the sign-in SDK's login and bind-phone screens (a sign-in service is not rebuilt
// here): a text field and a button. The user types the uid to sign in with (login) or the phone
// number (bind phone) and presses the button; the screen ends with RESULT_OK and the uid, or the
// phone under "phone-number". Back cancels. What the user gives is kept by the client (n).
package com.yandex.passport.api

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout

class PassportScreenActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val login = intent.getStringExtra(EXTRA_SCREEN) == SCREEN_LOGIN
        val field = EditText(this).apply { hint = if (login) "uid" else "phone" }
        intent.getStringExtra(EXTRA_PHONE)?.let { field.setText(it) }
        val button = Button(this).apply { text = if (login) "Sign in" else "Bind" }
        button.setOnClickListener {
            val input = field.text.toString().trim()
            if (login) signIn(input) else bindPhone(input)
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(field)
            addView(button)
        })
    }

    private fun signIn(input: String) {
        val number = input.toLongOrNull()?.takeIf { it > 0 } ?: return
        val uid = p0(PassportEnvironment.from(intent.getIntExtra(EXTRA_ENVIRONMENT, 0)), number)
        n.current().signIn(uid)
        setResult(RESULT_OK, Intent().putExtra(EXTRA_UID, uid.value).putExtra(EXTRA_ENVIRONMENT, uid.environment.getId()))
        finish()
    }

    private fun bindPhone(input: String) {
        if (input.isEmpty()) return
        val uid = p0(PassportEnvironment.from(intent.getIntExtra(EXTRA_ENVIRONMENT, 0)), intent.getLongExtra(EXTRA_UID, 0))
        n.current().bindPhone(uid, input)
        setResult(RESULT_OK, Intent().putExtra("phone-number", input))
        finish()
    }

    companion object {
        internal const val EXTRA_SCREEN = "passport-screen"
        internal const val EXTRA_UID = "passport-uid"
        internal const val EXTRA_ENVIRONMENT = "passport-environment"
        private const val EXTRA_PHONE = "passport-phone"
        private const val SCREEN_LOGIN = "login"

        internal fun login(context: Context, environment: PassportEnvironment): Intent =
            Intent(context, PassportScreenActivity::class.java).putExtra(EXTRA_SCREEN, SCREEN_LOGIN)
                .putExtra(EXTRA_ENVIRONMENT, environment.getId())

        internal fun bindPhone(context: Context, uid: p0, phone: String?): Intent =
            Intent(context, PassportScreenActivity::class.java).putExtra(EXTRA_SCREEN, "bind_phone")
                .putExtra(EXTRA_ENVIRONMENT, uid.environment.getId()).putExtra(EXTRA_UID, uid.value)
                .putExtra(EXTRA_PHONE, phone)
    }
}
