// Stand-in for the sign-in library's client credentials per environment (a sign-in service is not
// rebuilt here): the pairs the app configured, kept as given; nothing decodes them.
package com.yandex.passport.internal.credentials

import com.yandex.passport.internal.Environment

class MasterCredentials(val encryptedId: String, val encryptedSecret: String)

class MasterCredentialsProvider(private val credentials: Map<Environment, MasterCredentials>) {
    fun getMasterCredentials(environment: Environment): MasterCredentials =
        credentials[environment] ?: throw IllegalStateException("No client credentials for $environment")
}
