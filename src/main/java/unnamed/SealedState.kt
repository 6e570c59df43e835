package unnamed

/**
 * A sealed state type whose only case is Empty.
 */
sealed class SealedState {

    object Empty : SealedState()

}
