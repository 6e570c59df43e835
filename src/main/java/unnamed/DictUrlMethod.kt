/*
 * Singleton that gives its MethodNameProvider base the fixed method name getDictUrl.
 */
package unnamed

object DictUrlMethod : MethodNameProvider() {
    private const val dictUrlMethod = "getDictUrl"

    override fun getMethodName() = dictUrlMethod
}
