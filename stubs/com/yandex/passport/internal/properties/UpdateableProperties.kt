// Stand-in for the sign-in SDK's run-time properties (a sign-in service is not rebuilt here):
// a() starts a builder, a { it.b(type, url) } sets a host of each kind, b.a(builder) builds. The
// hosts go through the library's UrlOverride (which adds https:// and drops what is not a URL);
// the client (n.e) takes them.
package com.yandex.passport.internal.properties

import com.yandex.passport.api.PassportUrlType
import com.yandex.passport.internal.network.UrlOverride

class UpdateableProperties private constructor(val urls: Map<PassportUrlType, String?>, val urlOverride: UrlOverride) {
    class Builder {
        internal val urls = linkedMapOf<PassportUrlType, String?>()
        internal val overrides = UrlOverride.Builder()

        /** The SDK's optional web-AM settings; the stand-in has none to keep. */
        fun b(value: Any?): Builder = this

        fun a(block: (UrlSetter) -> Unit): Builder {
            block(UrlSetter(this))
            return this
        }
    }

    class UrlSetter internal constructor(private val builder: Builder) {
        fun b(type: PassportUrlType, url: String?): UrlSetter {
            builder.urls[type] = url
            builder.overrides.setUrl(type, url)
            return this
        }
    }

    object b {
        fun a(builder: Builder) = UpdateableProperties(builder.urls.toMap(), UrlOverride(builder.overrides.getOverrides().toMap()))
    }

    companion object {
        fun a() = Builder()
    }
}
