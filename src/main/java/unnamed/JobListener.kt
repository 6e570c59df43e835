/*
 * Listener registered on a ListenerJob.
 */
package unnamed

interface JobListener
