package unnamed

/**
 * Find the service by class
 */
interface ServiceLocator {
    /**
     * Get a service for requested class.
     *
     * @param clazz class of a service
     * @param T class to a looked up service
     * @return instance of the service
     */
    fun <T> getService(clazz: Class<T>): T
}
