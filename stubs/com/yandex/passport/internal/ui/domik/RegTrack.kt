// Stand-in for the sign-in library's registration track (a sign-in service is not rebuilt here):
// the login properties, the backend's track id, and where the flow began.
package com.yandex.passport.internal.ui.domik

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.internal.properties.LoginProperties

class RegTrack(private val properties: LoginProperties, val trackId: String?, val regOrigin: RegOrigin) : Parcelable {
    /** Where a registration flow began: a new account, or completing an existing one. */
    enum class RegOrigin(val isRegistration: Boolean) { REGISTRATION(true), ACCOUNT_COMPLETION(false) }

    fun getLoginProperties() = properties

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(properties, flags)
        dest.writeString(trackId)
        dest.writeString(regOrigin.name)
    }
}
