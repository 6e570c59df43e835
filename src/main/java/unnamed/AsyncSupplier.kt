/*
 * A single suspending source of a Size value, fetched on demand.
 */
package unnamed

interface AsyncSupplier {
    suspend fun fetch(): Size
}
