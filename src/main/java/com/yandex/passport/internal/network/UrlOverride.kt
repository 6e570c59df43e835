/*
 * Holds URL overrides keyed by URL type and environment, normalizes them, and carries them across
 * Parcel boundaries. The Builder canonicalizes each URL passed to setUrl and stores it for every
 * known environment. resolveUrl canonicalizes the stored value again on lookup. The companion
 * Parceler writes the entry count, then each entry's type name, environment id and URL. create
 * reads them back in that same order.
 */
package com.yandex.passport.internal.network

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.KPassportEnvironment
import com.yandex.passport.api.PassportEnvironment
import com.yandex.passport.api.PassportUrlOverride
import com.yandex.passport.api.PassportUrlType
import com.yandex.passport.common.url.CommonUrl
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
class UrlOverride(private val overrides: Map<Pair<PassportUrlType, PassportEnvironment>, String>) : PassportUrlOverride, Parcelable {
    override fun getOverrides() = overrides

    /**
     * Returns null when there is no override for the pair or the stored URL fails normalization.
     * This can happen for maps taken unchanged through fromOverride.
     */
    fun resolveUrl(spec: Pair<PassportUrlType, PassportEnvironment>): String? {
        return overrides[spec]?.let { canonicalUrl(it) }
    }

    companion object : Parceler<UrlOverride> {
        private fun ensureScheme(overriddenUrl: String): String {
            return if (!overriddenUrl.contains("://")) {
                "https://$overriddenUrl"
            } else {
                overriddenUrl
            }
        }

        /**
         * Нормализация ссылок.
         */
        private fun canonicalUrl(url: String?): String? {
            // Null or blank input yields null, which setUrl turns into removal of that type.
            if (url.isNullOrBlank()) {
                return null
            }
            return url
                .let { ensureScheme(it) }
                .let { CommonUrl(it) }
                .takeIf { it.isValid() }
                ?.value
        }

        fun fromOverride(
            passportUrlOverride: PassportUrlOverride
        ): UrlOverride {
            return UrlOverride(passportUrlOverride.getOverrides())
        }

        override fun create(parcel: Parcel): UrlOverride {
            val size = parcel.readInt()
            val result = mutableMapOf<Pair<PassportUrlType, PassportEnvironment>, String>()
            for (i in 0 until size) {
                // Reads must mirror write exactly. A type name unknown to PassportUrlType makes
                // valueOf throw.
                val first = (parcel.readString()!!)
                    .let { PassportUrlType.valueOf(it) }
                val second = PassportEnvironment.from(parcel.readInt())
                val url = parcel.readString()!!
                result[first to second] = url
            }
            return UrlOverride(result.toMap())
        }

        override fun UrlOverride.write(parcel: Parcel, flags: Int) {
            parcel.writeInt(getOverrides().size)
            getOverrides().forEach { (urlSpec, value) ->
                parcel.writeString(urlSpec.first.name)
                parcel.writeInt(urlSpec.second.getId())
                parcel.writeString(value)
            }
        }
    }

    class Builder : PassportUrlOverride.Builder {
        private val overrides = mutableMapOf<Pair<PassportUrlType, PassportEnvironment>, String>()

        override fun getOverrides(): MutableMap<Pair<PassportUrlType, PassportEnvironment>, String> = overrides

        /**
         * A null url clears every entry for the type. Otherwise the same url is stored under each
         * KPassportEnvironment, replacing earlier values.
         */
        private fun putUrl(type: PassportUrlType, url: String?) {
            if (url == null) {
                removeUrls(type)
            } else {
                KPassportEnvironment.values().forEach {
                    val urlSpec = type to it.toEnvironment()
                    overrides[urlSpec] = url
                }
            }
        }

        fun removeUrls(type: PassportUrlType): Builder {
            // Matching keys are collected into a separate list first, so the map is not modified
            // while its key view is being iterated.
            overrides.keys.filter { it.first == type }.forEach { overrides.remove(it) }
            return this
        }

        override fun setUrl(type: PassportUrlType, url: String?): Builder {
            putUrl(type, canonicalUrl(url))
            return this
        }
    }
}
