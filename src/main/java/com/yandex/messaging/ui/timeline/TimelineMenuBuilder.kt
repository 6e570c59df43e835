/*
 * Fills a toolbar menu for the timeline screen from the state exposed by TimelineMenuController.
 * Each optional item is added only when its controller flag or item type allows it, and every
 * item's click listener forwards to exactly one controller method. The builder keeps no state of
 * its own: activity is used only to look up strings and resolve tint attributes, and controller is
 * read afresh on every buildMenu call. Items are added in a fixed sequence, and that sequence sets
 * their order in the bar and overflow.
 */
package com.yandex.messaging.ui.timeline

import android.app.Activity
import android.view.Menu
import android.view.MenuItem
import com.yandex.dsl.views.menu.MenuShowAsAction
import com.yandex.messaging.ui.toolbar.MessengerToolbarUi
import unnamed.Assertions
import unnamed.AttrRes
import unnamed.ChangeRoleMenuIds
import unnamed.ChatSearchIds
import unnamed.ColorRes
import unnamed.MenuItemLabels
import unnamed.MenuItemTinter

/**
 * Implements MessengerToolbarUi.MenuBuilder, so the toolbar decides when buildMenu runs. The same
 * controller instance both answers the visibility queries and receives the clicks.
 */
internal class TimelineMenuBuilder(
    private val activity: Activity,
    private val controller: TimelineMenuController
) : MessengerToolbarUi.MenuBuilder {

    /**
     * Runs with the target Menu as receiver, so bare add calls append to that menu. Every add
     * passes Menu.NONE as order, so items keep insertion order. Items whose id is also Menu.NONE
     * can't be told apart by id lookup and act only through their own listeners.
     */
    override fun Menu.buildMenu() {
        // No menu items at all when the controller says so
        if (!controller.hasVideoItem()) {
            // Returning here skips every later block, including share, settings, mute and the
            // rest, even when their own conditions hold.
            return
        }

        val videoMenuId = ChatSearchIds.Z0

        // The video and call items are both gated by hasMenuItems, so they appear or vanish
        // together, and their show-as-action choices are mirrored. Example: with channelItemType
        // CHAT_WITH_PERSON the video item is ALWAYS on the bar and the call item NEVER, so it goes
        // to overflow; with CHAT or any other type it is the reverse.
        if (controller.hasMenuItems()) {
            val menuItem: MenuItem = add(Menu.NONE, videoMenuId, Menu.NONE, null).also {
                it.setIcon(ColorRes.v0)
                // .value turns the MenuShowAsAction enum into the integer flag that
                // MenuItem.setShowAsAction takes.
                it.setShowAsAction(
                    when (controller.channelItemType) {
                        TimelineMenuStrategy.ItemType.CHAT_WITH_PERSON -> MenuShowAsAction.ALWAYS
                        else -> MenuShowAsAction.NEVER
                    }.value
                )
                MenuItemLabels.setLabel(
                    it, activity.resources.getString(ChangeRoleMenuIds.O8)
                )
            }
            // Returning true marks the click as handled, so the activity's onOptionsItemSelected
            // is not called for this item; every listener below does the same.
            menuItem.setOnMenuItemClickListener {
                controller.callChat()
                true
            }
        }

        val callMenuId = ChatSearchIds.e1

        if (controller.hasMenuItems()) {
            val menuItem: MenuItem = add(Menu.NONE, callMenuId, Menu.NONE, null).also {
                it.setIcon(ColorRes.U2)
                it.setShowAsAction(
                    when (controller.channelItemType) {
                        TimelineMenuStrategy.ItemType.CHAT_WITH_PERSON -> MenuShowAsAction.NEVER
                        else -> MenuShowAsAction.ALWAYS
                    }.value
                )
                MenuItemLabels.setLabel(
                    it, activity.resources.getString(ChangeRoleMenuIds.g9)
                )
                // Unlike the video item, this one also gets a title, from the same string resource
                // used for its label.
                it.setTitle(ChangeRoleMenuIds.g9)
            }
            menuItem.setOnMenuItemClickListener {
                controller.audioCallChat()
                true
            }
        }

        // This pair repeats the icons and show-as-action pattern of the video and call items, but
        // it is gated by isChannelFlag and isThreadsEnabled. Its listeners call
        // startCallWithReporting and startAudioCallWithReporting instead.
        if (controller.isChannelFlag) {
            val menuId = ChatSearchIds.N2

            val menuItem: MenuItem = add(Menu.NONE, menuId, Menu.NONE, null).also {
                it.setIcon(ColorRes.v0)
                it.setShowAsAction(
                    when (controller.channelItemType) {
                        TimelineMenuStrategy.ItemType.CHAT_WITH_PERSON -> MenuShowAsAction.ALWAYS
                        else -> MenuShowAsAction.NEVER
                    }.value
                )
                MenuItemLabels.setLabel(
                    it, activity.resources.getString(ChangeRoleMenuIds.N8)
                )
            }
            menuItem.setOnMenuItemClickListener {
                controller.startCallWithReporting()
                true
            }
        }

        if (controller.isThreadsEnabled) {
            val menuId = ChatSearchIds.O2

            val menuItem: MenuItem = add(Menu.NONE, menuId, Menu.NONE, null).also {
                it.setIcon(ColorRes.U2)
                it.setShowAsAction(
                    when (controller.channelItemType) {
                        TimelineMenuStrategy.ItemType.CHAT_WITH_PERSON -> MenuShowAsAction.NEVER
                        else -> MenuShowAsAction.ALWAYS
                    }.value
                )
                MenuItemLabels.setLabel(
                    it, activity.resources.getString(ChangeRoleMenuIds.g9)
                )
                it.setTitle(ChangeRoleMenuIds.g9)
            }
            menuItem.setOnMenuItemClickListener {
                controller.startAudioCallWithReporting()
                true
            }
        }
        // NOT_SHOW_ITEM is the only value that hides this item. Any other callItemType must be one
        // of the four listed, or error throws IllegalStateException while the menu is being built.
        // Example: THREAD gets title ChangeRoleMenuIds.b4 and sits on the bar, while CHANNEL gets
        // ChangeRoleMenuIds.U3 and goes to overflow.
        if (controller.callItemType != TimelineMenuStrategy.ItemType.NOT_SHOW_ITEM) {
            add(Menu.NONE, Menu.NONE, Menu.NONE, null).also {
                it.setTitle(when (controller.callItemType) {
                    TimelineMenuStrategy.ItemType.CHAT_WITH_PERSON,
                    TimelineMenuStrategy.ItemType.CHAT,
                    TimelineMenuStrategy.ItemType.THREAD -> ChangeRoleMenuIds.b4
                    TimelineMenuStrategy.ItemType.CHANNEL -> ChangeRoleMenuIds.U3
                    else -> error("should not show")
                })
                it.setShowAsAction(when (controller.callItemType) {
                    TimelineMenuStrategy.ItemType.THREAD -> MenuShowAsAction.ALWAYS
                    else -> MenuShowAsAction.NEVER
                }.value)
                it.setIcon(ColorRes.y2)
                it.setOnMenuItemClickListener {
                    controller.onReportClicked()
                    true
                }
            }
        }
        // No show-as-action is set, so the item keeps the menu default. Only CHAT_WITH_PERSON,
        // CHAT and CHANNEL map to titles; any other non-hidden type throws from error.
        if (controller.channelItemType != TimelineMenuStrategy.ItemType.NOT_SHOW_ITEM) {
            add(Menu.NONE, Menu.NONE, Menu.NONE, null).also {
                it.setIcon(ColorRes.W1)
                it.setTitle(when (controller.channelItemType) {
                    TimelineMenuStrategy.ItemType.CHAT_WITH_PERSON -> ChangeRoleMenuIds.b1
                    TimelineMenuStrategy.ItemType.CHAT -> ChangeRoleMenuIds.Z0
                    TimelineMenuStrategy.ItemType.CHANNEL -> ChangeRoleMenuIds.t0
                    else -> error("should not show")
                })
                it.setOnMenuItemClickListener {
                    controller.onShareClicked()
                    true
                }
            }
        }
        // Only whether headerItemType is hidden matters here; its exact value changes neither
        // title nor icon.
        if (controller.headerItemType != TimelineMenuStrategy.ItemType.NOT_SHOW_ITEM) {
            val menuItem = add(Menu.NONE, Menu.NONE, Menu.NONE, null)
            menuItem.setIcon(ColorRes.Q2)
            menuItem.setTitle(ChangeRoleMenuIds.C3)
            // The icon tint comes from theme attribute AttrRes.C, resolved against activity.
            MenuItemTinter.tintIcon(menuItem, activity, AttrRes.C)
            menuItem.setOnMenuItemClickListener {
                controller.onOpenChatSettings()
                true
            }
        }

        // hasMuteItem decides visibility, but muteNotifications picks the icon and the title. A
        // value other than the two listed throws in the first when, before the title is set. The
        // title is set once here and does not change on click by itself.
        if (controller.hasMuteItem()) {
            add(Menu.NONE, Menu.NONE, Menu.NONE, null).also {
                it.setIcon(
                    when (controller.muteNotifications) {
                        TimelineMenuStrategy.MuteNotifications.ENABLE_NOTIFICATIONS -> ColorRes.i2
                        TimelineMenuStrategy.MuteNotifications.DISABLE_NOTIFICATIONS -> ColorRes.h2
                        else -> error("should not show")
                    }
                )
                MenuItemTinter.tintIcon(it, activity, AttrRes.C)
                it.setTitle(
                    when (controller.muteNotifications) {
                        TimelineMenuStrategy.MuteNotifications.ENABLE_NOTIFICATIONS -> ChangeRoleMenuIds.D1
                        TimelineMenuStrategy.MuteNotifications.DISABLE_NOTIFICATIONS -> ChangeRoleMenuIds.E1
                        else -> error("should not show")
                    }
                )
                it.setOnMenuItemClickListener {
                    controller.toggleNotifications()
                    true
                }
            }
        }

        val menuId = ChatSearchIds.Yc
        // The next two items use fixed ids (Yc and Zc) and always sit on the bar, sharing icon N2.
        // Each is shown only when its item type is not NOT_SHOW_ITEM.
        if (controller.fixedItemType != TimelineMenuStrategy.ItemType.NOT_SHOW_ITEM) {
            add(Menu.NONE, menuId, Menu.NONE, null).also {
                // Reached only with a non-hidden fixedItemType, which is then passed to
                // Assertions.checkType with THREAD as the expected type.
                Assertions.checkType(TimelineMenuStrategy.ItemType.THREAD, controller.fixedItemType)
                it.setTitle(ChangeRoleMenuIds.m8)
                it.setShowAsAction(MenuShowAsAction.ALWAYS.value)
                it.setIcon(ColorRes.N2)
                MenuItemTinter.tintIcon(it, activity, AttrRes.C)
                it.setOnMenuItemClickListener {
                    controller.onBlockClicked()
                    true
                }
            }
        }
        val menuId1 = ChatSearchIds.Zc
        if (controller.defaultItemType != TimelineMenuStrategy.ItemType.NOT_SHOW_ITEM) {
            add(Menu.NONE, menuId1, Menu.NONE, null).also {
                Assertions.checkType(TimelineMenuStrategy.ItemType.THREAD, controller.defaultItemType)
                it.setTitle(ChangeRoleMenuIds.V8)
                // The title is tinted with attribute H and the icon with u, unlike the block item
                // above, which tints only its icon with C.
                MenuItemTinter.tintTitle(it, activity, AttrRes.H)
                it.setShowAsAction(MenuShowAsAction.ALWAYS.value)
                it.setIcon(ColorRes.N2)
                MenuItemTinter.tintIcon(it, activity, AttrRes.u)
                it.setOnMenuItemClickListener {
                    controller.onDeleteClicked()
                    true
                }
            }
        }
        // hasSecondaryItem alone gates this item, and nothing on it is tinted.
        if (controller.hasSecondaryItem()) {
            add(Menu.NONE, Menu.NONE, Menu.NONE, null).also {
                it.setIcon(ColorRes.R2)
                it.setTitle(ChangeRoleMenuIds.d1)
                it.setOnMenuItemClickListener {
                    controller.onLeaveClicked()
                    true
                }
            }
        }
        // Shown whenever isInputFocused is true. Icon and title are both tinted with attribute A,
        // as on the chat-type and invite items that follow.
        if (controller.isInputFocused) {
            add(Menu.NONE, Menu.NONE, Menu.NONE, null).also {
                it.setIcon(ColorRes.t2)
                it.setTitle(ChangeRoleMenuIds.v6)
                MenuItemTinter.tintIcon(it, activity, AttrRes.A)
                MenuItemTinter.tintTitle(it, activity, AttrRes.A)
                it.setOnMenuItemClickListener {
                    controller.handleComplainAction()
                    true
                }
            }
        }
        // CHAT_WITH_PERSON, CHANNEL and CHAT each pick their own title and share one icon. Any
        // other non-hidden chatItemType throws from error.
        if (controller.chatItemType != TimelineMenuStrategy.ItemType.NOT_SHOW_ITEM) {
            add(Menu.NONE, Menu.NONE, Menu.NONE, null).also {
                it.setIcon(ColorRes.H0)
                it.setTitle(when (controller.chatItemType) {
                    TimelineMenuStrategy.ItemType.CHAT_WITH_PERSON -> ChangeRoleMenuIds.F0
                    TimelineMenuStrategy.ItemType.CHANNEL -> ChangeRoleMenuIds.w2
                    TimelineMenuStrategy.ItemType.CHAT -> ChangeRoleMenuIds.x2
                    else -> error("should not show")
                })
                MenuItemTinter.tintIcon(it, activity, AttrRes.A)
                MenuItemTinter.tintTitle(it, activity, AttrRes.A)
                it.setOnMenuItemClickListener {
                    controller.onChatTypeClicked()
                    true
                }
            }
        }

        if (controller.threadItemType != TimelineMenuStrategy.ItemType.NOT_SHOW_ITEM) {
            add(Menu.NONE, Menu.NONE, Menu.NONE, null).also {
                it.setIcon(ColorRes.R0)
                // Only CHAT_WITH_PERSON gets a title, tints and a click listener. Any other
                // non-hidden threadItemType throws from error after the item has already been
                // added to the menu.
                when (controller.threadItemType) {
                    TimelineMenuStrategy.ItemType.CHAT_WITH_PERSON -> {
                        it.setTitle(ChangeRoleMenuIds.a1)
                        MenuItemTinter.tintIcon(it, activity, AttrRes.A)
                        MenuItemTinter.tintTitle(it, activity, AttrRes.A)
                        it.setOnMenuItemClickListener {
                            controller.onInviteClicked()
                            true
                        }
                    }
                    else -> error("should not show")
                }
            }
        }
    }
}
