package unnamed

import com.yandex.mob.api.model.ProxyInfo

internal fun ProxyInfo.hasNonBlankText(): Boolean {
    val text = text() ?: return false
    return text.isNotBlank()
}
