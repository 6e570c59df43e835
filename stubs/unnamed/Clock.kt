// Stand-in for the chat SDK's Clock (the rest of the maker's library), made by the SDK's graph: the wall clock.
package unnamed

open class Clock {
    open fun currentTimeMillis(): Long = System.currentTimeMillis()
}
