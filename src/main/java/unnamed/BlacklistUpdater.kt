/*
 * Base for blacklist storage. applyRestrictions always calls prepare, then hands the bucket's
 * entries, each marked true, to applyBlacklist.
 */
package unnamed

import android.database.Cursor
import com.yandex.messaging.core.net.entities.RestrictionsBucket

abstract class BlacklistUpdater {
    fun applyRestrictions(restrictions: RestrictionsBucket.Value) = prepare().also {
        // A null blacklist skips applyBlacklist, while an empty list still calls it with no
        // entries.
        restrictions.blacklist?.map { BlacklistEntry(it, true) }?.run(::applyBlacklist)
    }

    protected abstract fun prepare()

    protected abstract fun applyBlacklist(items: List<BlacklistEntry>)

    abstract fun isBlacklisted(userId: String): Boolean

    abstract fun queryBlacklist(): Cursor

    abstract fun getBlacklistIds(): List<String>
}
