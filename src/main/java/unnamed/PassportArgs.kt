/*
 * The account plugin's call arguments, read from the maps Dart sends. The keys are not in the
 * code; they follow the classes' fields (see the README's guesses).
 */
package unnamed

import com.yandex.passport.api.PassportEnvironment
import com.yandex.passport.api.c0
import com.yandex.passport.api.p0
import com.yandex.passport.api.r
import com.yandex.passport.api.s
import com.yandex.passport.api.v
import com.yandex.passport.api.y

/**
 * A non-map argument, including null, reads as an empty map, so the fromMap readers then see every
 * key as absent instead of failing on a cast.
 */
object ArgumentMaps {
    /** The call's arguments as a map; anything else reads as empty. */
    fun of(arguments: Any?): Map<*, *> = arguments as? Map<*, *> ?: emptyMap<Any, Any>()
}

object ValueParser {
    /**
     * Accepts any Number (a Double such as 12.9 truncates to 12) or a whole-number string such as
     * "42"; null, "4.2" or any other type throws IllegalArgumentException, so every uid reader
     * below fails instead of taking a default.
     */
    fun parseLong(value: Any?): Long = when (value) {
        is Number -> value.toLong()
        is String -> value.toLongOrNull()
        else -> null
    } ?: throw IllegalArgumentException("Not a number: $value")
}

/**
 * A value under the key that is not a String reads as null, the same as a missing key.
 */
private fun Map<*, *>.string(key: String): String? = this[key] as? String

/**
 * Keys and values are turned to text with toString, so a null value becomes the text "null"; a
 * missing or non-map value gives an empty map.
 */
private fun Map<*, *>.strings(key: String): Map<String, String> =
    (this[key] as? Map<*, *>)?.entries?.associate { it.key.toString() to it.value.toString() }.orEmpty()

class LoginExtras(val values: Map<String, String>)

class InitArgs(val config: Config, val isTestEnvironment: Boolean, val extras: LoginExtras?) {
    class Config(val environment: y)

    companion object {
        /**
         * The environment name is "production" when config or its environment key is missing;
         * isTestEnvironment is true only for a Boolean true, not for "true" or 1; extras is null
         * when absent or not a map.
         */
        fun fromMap(map: Map<*, *>) = InitArgs(
            Config(PassportEnvironment.named(ArgumentMaps.of(map["config"]).string("environment") ?: "production")),
            map["isTestEnvironment"] == true,
            (map["extras"] as? Map<*, *>)?.let { LoginExtras(map.strings("extras")) },
        )
    }
}

interface HostProperties {
    fun frontendUrl(): String?
    fun socialUrl(): String?
    fun webamUrl(): String?
    fun backendUrl(): String?
    fun appLinkUrl(): String?
}

/**
 * Each URL is read from the given map itself, so a missing or non-string key makes only that URL
 * null.
 */
class HostConfigProperties(private val urls: Map<*, *>) : HostProperties {
    override fun frontendUrl() = urls.string("frontendUrl")
    override fun socialUrl() = urls.string("socialUrl")
    override fun webamUrl() = urls.string("webamUrl")
    override fun backendUrl() = urls.string("backendUrl")
    override fun appLinkUrl() = urls.string("appLinkUrl")

    companion object {
        fun fromMap(map: Map<*, *>) = HostConfigProperties(map)
    }
}

/** The login screen's extras: the call's own over those of initialize. */
class ShowLoginArgs(private val extras: Map<String, String>) {
    /** Signs in on the environment that every other call looks accounts up in. */
    fun toLoginArgs(environment: y, useTestEnvironment: Boolean, extras: LoginExtras?) = c0(
        environment,
        extras?.values.orEmpty() + this.extras,
    )

    companion object {
        // Only this call's extras are kept here; toLoginArgs puts them after initialize's, so a
        // key in both takes this call's value, e.g. {a=1} then {a=2} gives a=2.
        fun fromMap(map: Map<*, *>) = ShowLoginArgs(map.strings("extras"))
    }
}

class ShowBindPhoneArgs(private val uid: Long, private val phoneNumber: String?) {
    fun toBindPhoneArgs(environment: y) = s(p0.o0.a(environment, uid), phoneNumber)

    companion object {
        // A missing or non-numeric uid throws; phoneNumber stays null when absent or not a string.
        fun fromMap(map: Map<*, *>) = ShowBindPhoneArgs(ValueParser.parseLong(map["uid"]), map.string("phoneNumber"))
    }
}

class AuthUrlArgs(private val uid: Long, private val returnUrl: String, private val tld: String) {
    fun toBuilder(environment: y) = r(p0.o0.a(environment, uid), returnUrl, tld)

    companion object {
        // uid and returnUrl are required and throw when missing, while tld falls back to "ru".
        fun fromMap(map: Map<*, *>) = AuthUrlArgs(
            ValueParser.parseLong(map["uid"]),
            map.string("returnUrl") ?: throw IllegalArgumentException("No returnUrl"),
            map.string("tld") ?: "ru",
        )
    }
}

class PassportUidArgs(val uid: Long) {
    companion object {
        /**
         * The uid parses as in ValueParser, so a missing uid throws.
         */
        fun fromMap(map: Map<*, *>) = PassportUidArgs(ValueParser.parseLong(map["uid"]))
    }
}

class RemoveAccountArgs(val uid: Long) {
    companion object {
        fun fromMap(map: Map<*, *>) = RemoveAccountArgs(ValueParser.parseLong(map["uid"]))
    }
}

/** Client credentials as Dart holds them; handed to the SDK as they are. */
class ClientCredentialsArgs(private val clientId: String, private val clientSecret: String) {
    fun toCredentials(): v = v.i0.a(clientId, clientSecret)
}

class TokenArgs(val uid: Long, val credentials: ClientCredentialsArgs?) {
    companion object {
        /**
         * credentials is null when the key is absent or not a map; inside it, a missing clientId
         * or clientSecret becomes an empty string instead of throwing.
         */
        fun fromMap(map: Map<*, *>) = TokenArgs(
            ValueParser.parseLong(map["uid"]),
            (map["credentials"] as? Map<*, *>)?.let { ClientCredentialsArgs(it.string("clientId") ?: "", it.string("clientSecret") ?: "") },
        )
    }
}

class DropTokenArgs(val token: String) {
    companion object {
        /**
         * A missing or non-string token throws.
         */
        fun fromMap(map: Map<*, *>) = DropTokenArgs(map.string("token") ?: throw IllegalArgumentException("No token"))
    }
}
