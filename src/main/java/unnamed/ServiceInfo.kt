/*
 * Pairs a public service token with a localized name that only this class can read; the class is
 * open for subclassing.
 */
package unnamed

open class ServiceInfo(val serviceToken: String, private val localizedName: String)
