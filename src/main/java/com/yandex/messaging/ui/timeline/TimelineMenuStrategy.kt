/*
 * Defines which timeline menu items appear and which actions are allowed. Each item getter returns
 * an ItemType telling which variant of that item to show, where NOT_SHOW_ITEM hides it, and the
 * Boolean getters gate the leave, delete and hide actions. Mute has its own enum because its state
 * chooses between enabling and disabling notifications. EmptyMenuStrategy hides every item and
 * forbids every action.
 */
package com.yandex.messaging.ui.timeline

interface TimelineMenuStrategy {
    enum class ItemType {
        /**
         * Shared by every item getter as the value that keeps the item out of the menu.
         */
        NOT_SHOW_ITEM,
        CHAT,
        CHANNEL,
        CHAT_WITH_PERSON,
        THREAD
    }

    enum class MuteNotifications {
        /**
         * Hides the mute item, as opposed to choosing which notification action it offers.
         */
        NOT_SHOW_ITEM,
        ENABLE_NOTIFICATIONS,
        DISABLE_NOTIFICATIONS
    }

    fun getLeaveItemType(): ItemType

    fun isLeaveAllowed(): Boolean

    fun getPinItemType(): ItemType

    fun getDeleteItemType(): ItemType

    fun isDeleteAllowed(): Boolean

    fun getNotShowItemType(): ItemType

    fun getMuteNotifications(): MuteNotifications

    fun getMuteItemType(): ItemType

    fun getShareItemType(): ItemType

    fun getArchiveItemType(): ItemType

    fun isHideAllowed(): Boolean

    /**
     * Stateless singleton that can serve wherever no menu should be offered, since every answer is
     * a hidden item or false.
     */
    object EmptyMenuStrategy : TimelineMenuStrategy {
        override fun getLeaveItemType(): ItemType {
            return ItemType.NOT_SHOW_ITEM
        }

        override fun isLeaveAllowed(): Boolean {
            return false
        }

        override fun getPinItemType(): ItemType {
            return ItemType.NOT_SHOW_ITEM
        }

        override fun getDeleteItemType(): ItemType {
            return ItemType.NOT_SHOW_ITEM
        }

        override fun isDeleteAllowed(): Boolean {
            return false
        }

        override fun getNotShowItemType(): ItemType {
            return ItemType.NOT_SHOW_ITEM
        }

        override fun getMuteNotifications(): MuteNotifications {
            return MuteNotifications.NOT_SHOW_ITEM
        }

        override fun getMuteItemType(): ItemType {
            return ItemType.NOT_SHOW_ITEM
        }

        override fun getShareItemType(): ItemType {
            return ItemType.NOT_SHOW_ITEM
        }

        override fun getArchiveItemType(): ItemType {
            return ItemType.NOT_SHOW_ITEM
        }

        override fun isHideAllowed(): Boolean {
            return false
        }
    }
}
