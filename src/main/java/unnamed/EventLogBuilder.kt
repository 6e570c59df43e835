/*
 * Collects events into one comma-separated line for subclasses, which append with addEvent and
 * take and clear the text with flushEvents.
 */
package unnamed

public open class EventLogBuilder {
      private val events: StringBuilder = StringBuilder()

      /**
       * Returns null, not an empty string, when nothing was added since the last flush.
       */
      protected fun flushEvents(): String? {
           if (events.length > 0) {
              val log: String = events.toString()
              events.setLength(0)
              return log
          }
         return null
      }

      protected fun addEvent(event: String, message: String) {
           // Example: addEvent("a", "x") then addEvent("b", "y") builds "a (x), b (y)".
           if (events.length > 0) {
              events.append(", ")
          }

         events.append("$event ($message)")
      }
}
