/*
 * Holds the state of a social-registration flow and lets it travel between Android components
 * through a Parcel. The constructor passes the shared fields (properties, track id, login,
 * password, phone) up to BaseTrack, while the account, names, country, state, language, account
 * type and login action stay private here. A Parcel is read by position, so writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order. The environment is
 * taken from the master account's uid, not from the login properties.
 */
package com.yandex.passport.internal.ui.domik.social

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportLoginAction
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.account.MasterAccount
import com.yandex.passport.internal.entities.MasterAccountParcel
import com.yandex.passport.internal.network.response.AccountType
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.BaseTrack

internal class SocialRegistrationTrack(
    private val properties: LoginProperties,
    private val masterAccount: MasterAccount,
    override val trackId: String?,
    override val login: String?,
    override val password: String?,
    private val phoneNumber: String?,
    private val firstName: String?,
    private val lastName: String?,
    private val country: String?,
    private val accountState: String?,
    private val suggestedLanguage: String?,
    private val accountType: AccountType?,
    private val loginAction: PassportLoginAction
) : BaseTrack(properties, trackId, login, password, phoneNumber) {

    override fun getLoginProperties() = properties

    override fun getPhoneNumber() = phoneNumber

    override fun getEnvironment(): Environment = masterAccount.uid.environment

    /**
     * The new AuthTrack carries only the properties, track id, login, phone and password; names,
     * country, state, language and account type are not copied into it.
     */
    override fun createAuthTrack(): AuthTrack =
        AuthTrack.create(getLoginProperties())
            .withTrackId(trackId)
            .withLogin(login)
            .withPhoneNumber(phoneNumber).withPassword(password)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        properties.writeToParcel(dest, flags)
        MasterAccountParcel.write(masterAccount, dest, flags)
        dest.writeString(trackId)
        dest.writeString(login)
        dest.writeString(password)
        dest.writeString(phoneNumber)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(country)
        dest.writeString(accountState)
        dest.writeString(suggestedLanguage)
        // A nullable enum is written as a 0/1 flag, and the name follows only when the flag is 1,
        // so the reader knows whether a string comes next.
        if (accountType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(accountType.name)
        }
        // Enums are stored by name, so renaming a constant makes valueOf throw when reading a
        // parcel written before the rename.
        dest.writeString(loginAction.name)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<SocialRegistrationTrack> = object : Parcelable.Creator<SocialRegistrationTrack> {

            // Reads in the same order writeToParcel wrote; for example a flag of 0 means no name
            // string is read and accountType becomes null.
            override fun createFromParcel(parcel: Parcel) =
                SocialRegistrationTrack(
                    properties = LoginProperties.CREATOR.createFromParcel(parcel),
                    masterAccount = MasterAccountParcel.read(parcel),
                    trackId = parcel.readString(),
                    login = parcel.readString(),
                    password = parcel.readString(),
                    phoneNumber = parcel.readString(),
                    firstName = parcel.readString(),
                    lastName = parcel.readString(),
                    country = parcel.readString(),
                    accountState = parcel.readString(),
                    suggestedLanguage = parcel.readString(),
                    accountType = if (parcel.readInt() == 0) null else AccountType.valueOf(parcel.readString()!!),
                    loginAction = PassportLoginAction.valueOf(parcel.readString()!!)
                )

            override fun newArray(i: Int): Array<SocialRegistrationTrack?> {
                return arrayOfNulls(i)
            }
        }
    }
}
