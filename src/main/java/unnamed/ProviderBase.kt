// The common type of providers such as SuspendProvider.
package unnamed

interface ProviderBase
