// Stand-in for the sign-in SDK's run-time properties (a sign-in service is not rebuilt here):
// a() starts a builder, a { it.b(type, url) } sets a host of each kind, b.a(builder) builds.
// The client (n.e) takes the hosts it is given.
package com.yandex.passport.internal.properties

import com.yandex.passport.api.PassportUrlType

class UpdateableProperties private constructor(val urls: Map<PassportUrlType, String?>) {
    class Builder {
        internal val urls = linkedMapOf<PassportUrlType, String?>()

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
            return this
        }
    }

    object b {
        fun a(builder: Builder) = UpdateableProperties(builder.urls.toMap())
    }

    companion object {
        fun a() = Builder()
    }
}
