/*
 * Collects optional chat edits, where null means the field stays unchanged, and compares them by
 * value over all six fields.
 */
package unnamed

import com.yandex.messaging.files.ImageFileInfo

class EditChatChanges(
    val name: String? = null,
    val description: String? = null,
    val avatar: ImageFileInfo? = null,
    val isPublic: Boolean? = null,
    val channelPublicity: Boolean? = null,
    val alias: String? = null
) {
    /**
     * Returns true if at least one field is non-null, so EditChatChanges() gives false and
     * EditChatChanges(alias = "x") gives true.
     */
    fun hasAnyChanges(): Boolean {
        return name != null
                || description != null
                || avatar != null
                || isPublic != null
                || channelPublicity != null
                || alias != null
    }

    /**
     * Runs the same test without avatar, so EditChatChanges(avatar = img) passes hasAnyChanges but
     * gives false here.
     */
    fun hasChangesExceptAvatar(): Boolean {
        return name != null
                || description != null
                || isPublic != null
                || channelPublicity != null
                || alias != null
    }

    /**
     * Each field is compared with its own equals, so avatar equality depends on ImageFileInfo.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditChatChanges) return false

        if (name != other.name) return false
        if (description != other.description) return false
        if (avatar != other.avatar) return false
        if (isPublic != other.isPublic) return false
        if (channelPublicity != other.channelPublicity) return false
        if (alias != other.alias) return false

        return true
    }

    /**
     * Folds the same six fields as equals with a 31 multiplier, counting nulls as 0, so equal
     * objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (avatar?.hashCode() ?: 0)
        result = 31 * result + (isPublic?.hashCode() ?: 0)
        result = 31 * result + (channelPublicity?.hashCode() ?: 0)
        result = 31 * result + (alias?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // isPublic is printed under the label public.
        return "EditChatChanges(name=$name, description=$description, avatar=$avatar, public=$isPublic, channelPublicity=$channelPublicity, alias=$alias)"
    }
}
