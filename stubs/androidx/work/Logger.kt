// Stand-in for androidx.work.Logger (WorkManager, served only as an AAR): log tags.
package androidx.work

object Logger {
    private const val MAX_TAG_LENGTH = 23
    private const val TAG_PREFIX = "WM-"

    /** The tag behind "WM-", cut so that the whole stays within Android's 23 characters. */
    @JvmStatic
    fun tagWithPrefix(tag: String): String =
        TAG_PREFIX + tag.take(MAX_TAG_LENGTH - TAG_PREFIX.length)
}
