/*
 * An app event that an EventHandler handles.
 */
package unnamed

interface AppEvent
