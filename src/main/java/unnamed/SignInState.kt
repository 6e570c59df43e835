/*
 * Sign-in states, where only Success reports isSuccessful as true and Error carries a message.
 */
package unnamed

sealed class SignInState(val isSuccessful: Boolean) {
    object Idle : SignInState(false)

    class Error(val error: String) : SignInState(false)

    object Success : SignInState(true)
}
