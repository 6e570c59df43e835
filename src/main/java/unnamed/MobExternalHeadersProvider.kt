/*
 * The app's ExternalHeadersProvider for the mob SDK; the app adds no headers of its own.
 */
package unnamed

class MobExternalHeadersProvider : ExternalHeadersProvider
