/*
 * Returns the first stored selected proxy whose URL info key matches, else null.
 */
package com.yandex.mob.data

import com.yandex.mob.api.model.ApiRequest
import unnamed.SelectedProxiesStorage

internal suspend fun SelectedProxiesStorage.findSelectedProxy(
    urlInfoKey: String
): ApiRequest? {
    return selectedProxies().find { proxy ->
        proxy.urlInfo().key() == urlInfoKey
    }
}
