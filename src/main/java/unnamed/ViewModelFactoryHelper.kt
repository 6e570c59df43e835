// Makes a view model through its class's no-argument constructor.
package unnamed

object ViewModelFactoryHelper {
    fun <T> create(modelClass: Class<T>): T = modelClass.getDeclaredConstructor().newInstance()
}
