/*
 * Declares one suspending load that callers run inside a coroutine to get a LoadedValue.
 */
package unnamed

interface AsyncValueSource {
    suspend fun load(): LoadedValue
}
