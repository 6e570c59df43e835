// Stand-in for the sign-in SDK's client (renamed n; a sign-in service is not rebuilt here). It
// keeps in memory what the screens and calls give it: the accounts signed in on the login screen,
// the phones bound on the bind-phone screen, the tokens it issued and the hosts it was pointed
// at. It grants nothing beyond that: an unknown uid is not found, a signed-out account gets no
// token or URL. The client credentials are kept as the app gave them and never decoded.
package com.yandex.passport.api

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.yandex.passport.api.exception.PassportAccountNotAuthorizedException
import com.yandex.passport.api.exception.PassportAccountNotFoundException
import com.yandex.passport.api.exception.PassportRuntimeUnknownException
import com.yandex.passport.internal.properties.UpdateableProperties
import java.util.UUID

class n private constructor(private val config: h.Config) {
    private val accounts = linkedMapOf<p0, PassportAccount>()
    /** Issued tokens: token value to the account and the client id it was issued for. */
    private val tokens = linkedMapOf<String, Pair<p0, String>>()
    private val hosts = linkedMapOf<PassportUrlType, String>()

    /** The login screen's intent. */
    fun a(context: Context, properties: c0): Intent = PassportScreenActivity.login(context, properties.environment)

    /** The bind-phone screen's intent; the account must be known. */
    fun c(context: Context, properties: s): Intent {
        account(properties.uid)
        return PassportScreenActivity.bindPhone(context, properties.uid, properties.phoneNumber)
    }

    fun d(uid: p0): PassportAccount = synchronized(this) { account(uid) }

    /**
     * Points the hosts of each kind given at the URL given, as the overrides resolve it (null: back
     * to the default); a URL that the overrides dropped is refused.
     */
    fun e(properties: UpdateableProperties) = synchronized(this) {
        val resolved = properties.urls.mapValues { (type, _) -> properties.urlOverride.resolveUrl(type to PassportEnvironment.PRODUCTION) }
        val bad = properties.urls.filter { (type, url) -> url != null && resolved[type] == null }
        if (bad.isNotEmpty()) throw PassportRuntimeUnknownException("Invalid host URL: ${bad.entries.first()}")
        resolved.forEach { (type, url) -> if (url == null) hosts.remove(type) else hosts[type] = url }
    }

    /** A token of the client with these credentials. */
    fun f(uid: p0, credentials: v): PassportToken = synchronized(this) { token(uid, credentials.encryptedId) }

    /** A token of the app's own client, configured for the account's environment. */
    fun l(uid: p0): PassportToken = synchronized(this) {
        val credentials = config.credentials[uid.environment.name]
            ?: throw PassportRuntimeUnknownException("No client credentials for ${uid.environment}")
        token(uid, credentials.encryptedId)
    }

    fun g(properties: r): String = synchronized(this) {
        signedIn(properties.uid)
        val host = hosts[PassportUrlType.FRONTEND] ?: "https://passport.yandex.${properties.tld}"
        Uri.parse(host).buildUpon().appendEncodedPath("auth/session/")
            .appendQueryParameter("uid", properties.uid.value.toString())
            .appendQueryParameter("retpath", properties.returnUrl).build().toString()
    }

    fun h(uid: p0) = synchronized(this) {
        account(uid)
        accounts.remove(uid)
        tokens.values.removeAll { it.first == uid }
    }

    /** Signs the account out: its tokens are gone, it stays listed. */
    fun k(uid: p0) = synchronized(this) {
        account(uid).signedIn = false
        tokens.values.removeAll { it.first == uid }
    }

    fun b(token: String) = synchronized(this) { tokens.remove(token); Unit }

    internal fun signIn(uid: p0) = synchronized(this) {
        accounts.getOrPut(uid) { PassportAccount(uid) }.signedIn = true
    }

    internal fun bindPhone(uid: p0, phone: String) = synchronized(this) { account(uid).phoneNumber = phone }

    private fun account(uid: p0) = accounts[uid] ?: throw PassportAccountNotFoundException("No account $uid")

    private fun signedIn(uid: p0) = account(uid).also {
        if (!it.signedIn) throw PassportAccountNotAuthorizedException("Account ${uid.value} is signed out")
    }

    private fun token(uid: p0, clientId: String): PassportToken {
        signedIn(uid)
        val value = tokens.entries.firstOrNull { it.value == uid to clientId }?.key
            ?: UUID.randomUUID().toString().also { tokens[it] = uid to clientId }
        return PassportToken(value)
    }

    companion object {
        private var client: n? = null

        /** The one client of the configuration that h.f installed. */
        @JvmStatic
        @Synchronized
        fun client(config: h.Config): n = client?.takeIf { it.config === config } ?: n(config).also { client = it }

        internal fun current(): n = client ?: throw IllegalStateException("The sign-in SDK is not configured")
    }
}

/** An account the client knows. */
class PassportAccount internal constructor(val uid: p0) {
    var signedIn = true
        internal set
    var phoneNumber: String? = null
        internal set
}

class PassportToken(val value: String)

/** What the login screen gave back: q() is the uid of the account signed in. */
class PassportLoginResult(private val data: Intent) {
    fun q(): p0 {
        check(data.hasExtra(PassportScreenActivity.EXTRA_UID)) { "No account in the login result" }
        return p0(PassportEnvironment.from(data.getIntExtra(PassportScreenActivity.EXTRA_ENVIRONMENT, 0)),
            data.getLongExtra(PassportScreenActivity.EXTRA_UID, 0))
    }
}
