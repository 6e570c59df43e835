/*
 * Result of reading a log list; failures are subclasses of Failure.
 */
package unnamed

abstract class LogListResult {
    abstract class Failure : LogListResult()
}
