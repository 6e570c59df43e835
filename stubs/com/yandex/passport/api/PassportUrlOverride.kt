// Stand-in for the sign-in SDK's host overrides (a sign-in service is not rebuilt here): URLs by
// kind of host and environment, parcelled as their count, then each kind's name, environment id
// and URL; a builder sets them. KPassportEnvironment lists the environments an override covers.
package com.yandex.passport.api

import android.os.Parcel
import android.os.Parcelable

interface PassportUrlOverride : Parcelable {
    fun getOverrides(): Map<Pair<PassportUrlType, PassportEnvironment>, String>

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(getOverrides().size)
        getOverrides().forEach { (spec, url) ->
            dest.writeString(spec.first.name)
            dest.writeInt(spec.second.getId())
            dest.writeString(url)
        }
    }

    interface Builder {
        fun getOverrides(): MutableMap<Pair<PassportUrlType, PassportEnvironment>, String>

        fun setUrl(type: PassportUrlType, url: String?): Builder
    }
}

enum class KPassportEnvironment(private val environment: PassportEnvironment) {
    PRODUCTION(PassportEnvironment.PRODUCTION),
    TEAM_PRODUCTION(PassportEnvironment.TEAM_PRODUCTION),
    TESTING(PassportEnvironment.TESTING),
    TEAM_TESTING(PassportEnvironment.TEAM_TESTING),
    RC(PassportEnvironment.RC);

    fun toEnvironment() = environment

    companion object {
        fun from(environment: com.yandex.passport.internal.Environment) = values().first { it.environment.getId() == environment.id }
    }
}
