// The network module's debug settings: whether TLS host names go unchecked.
package unnamed

data class MobDebugInfo(val isHostnameCheckDisabled: Boolean = false)
