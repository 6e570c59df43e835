/*
 * Wraps an Android Uri as a ContentSource item, constructible only within the module.
 */
package unnamed

import android.net.Uri

class UriHolder internal constructor(private val uri: Uri) : ContentSource.Item()
