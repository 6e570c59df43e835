/*
 * Combines both source interfaces and exposes a primary codec alongside a secondary base.
 */
package unnamed

interface PairedSources : PrimarySource, SecondarySource {
    val primary: JsonCodec

    val secondary: SerializableBase
}
