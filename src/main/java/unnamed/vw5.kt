/*
 * The base class of the app's Application.
 */
package unnamed

open class vw5 : android.app.Application()
