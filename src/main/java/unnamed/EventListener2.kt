/*
 * A single-method callback that receives each Event delivered to it.
 */
package unnamed

public interface EventListener2 {
    public fun onEvent(event: Event)
}
