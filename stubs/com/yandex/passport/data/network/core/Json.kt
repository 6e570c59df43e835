// Stand-in for the sign-in library's JSON settings (a sign-in service is not rebuilt here).
package com.yandex.passport.data.network.core

import kotlinx.serialization.json.Json

fun jsonFormat(): Json = Json { ignoreUnknownKeys = true }
