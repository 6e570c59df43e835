/*
 * Functional contract that receives one AppEvent at a time.
 */
package unnamed

internal fun interface EventHandler {

    fun handle(event: AppEvent)
}
