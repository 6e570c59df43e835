// Stand-in for the sign-in library's login tracks and screens' holder (a sign-in service is not
// rebuilt here): what a registration or login flow carries from screen to screen.
package com.yandex.passport.internal.ui.domik

import android.os.Parcelable
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.properties.LoginProperties

abstract class BaseTrack(
    properties: LoginProperties,
    trackId: String?,
    login: String?,
    password: String?,
    phoneNumber: String?,
) : Parcelable {
    abstract val trackId: String?
    abstract val login: String?
    abstract val password: String?

    abstract fun getLoginProperties(): LoginProperties
    abstract fun getPhoneNumber(): String?
    abstract fun getEnvironment(): Environment
    abstract fun createAuthTrack(): AuthTrack
}

class AuthTrack private constructor(
    val properties: LoginProperties,
    val trackId: String?,
    val login: String?,
    val phoneNumber: String?,
    val password: String?,
) {
    fun withTrackId(trackId: String?) = AuthTrack(properties, trackId, login, phoneNumber, password)
    fun withLogin(login: String?) = AuthTrack(properties, trackId, login, phoneNumber, password)
    fun withPhoneNumber(phoneNumber: String?) = AuthTrack(properties, trackId, login, phoneNumber, password)
    fun withPassword(password: String?) = AuthTrack(properties, trackId, login, phoneNumber, password)

    companion object {
        fun create(properties: LoginProperties) = AuthTrack(properties, null, null, null, null)
    }
}

/** What the login screens hold between them. */
class DomikHolder
