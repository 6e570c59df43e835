/*
 * Holds the Dependencies that Application.onCreate registers, for whoever reads them later. A read
 * before register fails with UninitializedPropertyAccessException.
 */
package unnamed

object DependencyRegistry {
    @Volatile
    lateinit var dependencies: Dependencies
        private set

    fun register(dependencies: Dependencies) {
        this.dependencies = dependencies
    }
}
