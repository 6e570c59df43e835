/*
 * Asynchronously supplies string parameters for the web page and a settings value.
 */
package com.yandex.passport.sloth.dependencies

import com.yandex.passport.common.value.CommonValue

interface WebParamsProvider {

    suspend fun getWebParams(): Map<String, String>

    suspend fun getSettings(): CommonValue
}
