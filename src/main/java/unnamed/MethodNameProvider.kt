/*
 * Names the method that a call goes to.
 */
package unnamed

abstract class MethodNameProvider {
    abstract fun getMethodName(): String
}
