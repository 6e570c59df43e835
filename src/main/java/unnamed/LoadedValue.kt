/*
 * The analytics identifiers that AsyncValueSource loads; compared with the stored value and saved
 * when it differs.
 */
package unnamed

data class LoadedValue(val uuid: String?, val deviceId: String?)
