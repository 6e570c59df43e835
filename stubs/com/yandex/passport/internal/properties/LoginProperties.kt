// Stand-in for the sign-in library's login properties (a sign-in service is not rebuilt here): the
// account kinds the login accepts (and the accounts of those kinds), the partner-auth switch and
// the web settings, parcelled; a builder sets the filter, looks and the account chosen.
package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportAccountType
import com.yandex.passport.internal.account.MasterAccount
import com.yandex.passport.internal.entities.Uid

/** How the login screens look: the partner-auth switch, the message shown, the progress screen. */
class VisualProperties(val isPartnerAuthEnabled: Boolean, val authMessage: String? = null, val progressProperties: ProgressProperties? = null) {
    class Builder {
        var progressProperties: ProgressProperties? = null

        fun from(properties: VisualProperties?) = this
        fun setProgressProperties(properties: ProgressProperties) = apply { progressProperties = properties }
    }

    companion object {
        fun from(builder: Builder) = VisualProperties(false, progressProperties = builder.progressProperties)
    }
}

/** The progress screen's look, as the caller's extras give it. */
class ProgressProperties(val extras: android.os.Bundle) {
    companion object {
        fun from(extras: android.os.Bundle) = ProgressProperties(extras)
    }
}

/** Login properties as the library normalizes them; the stand-in keeps them as they are. */
object LoginPropertiesMapper {
    fun normalize(properties: LoginProperties) = properties
}

class LoginProperties(
    val filter: Filter,
    val visualProperties: VisualProperties,
    val webAmProperties: WebAmProperties?,
    val turboAuthParams: TurboAuthParams? = null,
    val selectedUid: Uid? = null,
) : Parcelable {
    class Filter(val types: Set<PassportAccountType>) {
        fun includes(type: PassportAccountType) = type in types

        /** The accounts of the kinds accepted (alias type 5 lite, 6 social, other portal). */
        fun filterAccounts(accounts: List<MasterAccount>, includeHidden: Boolean): List<MasterAccount> = accounts.filter {
            includes(when (it.aliasType) { 5 -> PassportAccountType.LITE; 6 -> PassportAccountType.SOCIAL; else -> PassportAccountType.PORTAL })
        }
    }

    /** The names a partner app already knows, to fill in on the registration screens. */
    class TurboAuthParams(val firstName: String?, val lastName: String?)

    class WebAmProperties(val ignoreSocialRegistration: Boolean)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(filter.types.map { it.name })
        dest.writeInt(if (visualProperties.isPartnerAuthEnabled) 1 else 0)
        dest.writeInt(webAmProperties?.let { if (it.ignoreSocialRegistration) 1 else 0 } ?: -1)
    }

    /** Filled from no earlier properties: the filter's account kinds, the visual properties, the account chosen. */
    class Builder {
        var filter: com.yandex.passport.internal.entities.Filter? = null
        var visualProperties = VisualProperties(false)
        var selectedUid: Uid? = null

        fun from(properties: LoginProperties?) = this
        fun setFilter(filter: com.yandex.passport.internal.entities.Filter) = apply { this.filter = filter }
        fun setVisualProperties(properties: VisualProperties) = apply { visualProperties = properties }
        fun selectAccount(uid: Uid) = apply { selectedUid = uid }
    }

    companion object {
        fun from(builder: Builder) = LoginProperties(Filter(builder.filter?.accountTypes.orEmpty()), builder.visualProperties, null,
            selectedUid = builder.selectedUid)

        @JvmField
        val CREATOR = object : Parcelable.Creator<LoginProperties> {
            override fun createFromParcel(source: Parcel): LoginProperties {
                val types = source.createStringArrayList()!!.map { PassportAccountType.valueOf(it) }.toSet()
                val partner = source.readInt() == 1
                val web = source.readInt().takeIf { it >= 0 }?.let { WebAmProperties(it == 1) }
                return LoginProperties(Filter(types), VisualProperties(partner), web)
            }

            override fun newArray(size: Int) = arrayOfNulls<LoginProperties>(size)
        }
    }
}
