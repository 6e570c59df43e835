/*
 * Holds chat creation options; the toolbar is off unless requested.
 */
package unnamed

data class ChatCreateInfoConfiguration(
    val withToolbar: Boolean = false
)
