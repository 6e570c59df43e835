/*
 * Describes a set of namespaces with a version for each one. configure runs a block with this
 * instance as its receiver.
 */
package unnamed

abstract class ScopeConfig {
    abstract fun getSize(): Int

    abstract fun hasNamespace(namespace: Int): Boolean

    abstract fun getNamespaces(): List<Int>

    abstract fun getVersion(namespace: Int): Long

    /**
     * Executes [config] block with this context.
     */
    open fun configure(config: ScopeConfig.() -> Unit) {
        config()
    }
}
