/*
 * Builds the timeline screen as a ConstraintLayoutUi. The constructor wires in the toolbar Ui
 * through include, creates many named brick slots, and inflates two BadgedFloatingActionButton
 * views from XML layouts. The l override then adds one builder entry per view. Each entry passes
 * values to h and e and side pairs to b0, either against a() or against another slot. The slots
 * therefore form chains, and each chain ends at a slot paired only with a(). Callers fill the
 * public slots from outside, and the class holds no state beyond these views and the Resources it
 * reads in l.
 */
package com.yandex.messaging.ui.timeline

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.view.ViewGroup
import com.yandex.bricks.BrickSlotWrapper
import com.yandex.dsl.views.layouts.constraint.ConstraintLayoutUi
import com.yandex.dsl.views.layouts.constraint.ConstraintSetBuilder
import com.yandex.dsl.views.layouts.constraint.ConstraintSetBuilder.Side
import com.yandex.messaging.views.BadgedFloatingActionButton
import unnamed.DensityUtils
import unnamed.R
import unnamed.ViewUi as Ui

/**
 * The toolbar Ui is kept only so it can be passed to include when contentContainer is created.
 */
class TimelineFragmentUi(
    context: Context,
    private val toolbarUi: Ui<ViewGroup>
) : ConstraintLayoutUi(context) {

    /**
     * Activity is a Context, so the first cast always succeeds. The second cast is checked only
     * against Ui at run time, because its ViewGroup type argument is unchecked, and it throws
     * ClassCastException if TimelineToolbarUi is not a Ui.
     */
    constructor(activity: Activity, messengerToolbar: TimelineToolbarUi) :
        this(activity as Context, messengerToolbar as Ui<ViewGroup>)

    /**
     * Captured once from the constructor context, and l reads last_slot_height from it, so that
     * size follows this context's configuration.
     */
    private val resources: Resources = context.resources

    /**
     * Properties are initialized in declaration order, so contentContainer is built from toolbarUi
     * before any slot or FAB exists.
     */
    val contentContainer: ViewGroup = include(toolbarUi)
    val headerSlot: BrickSlotWrapper = brickSlot(R.id.m_ui_header_slot)
    val footerSlot: BrickSlotWrapper = brickSlot(R.id.m_ui_footer_slot)
    /**
     * Each FAB is inflated from its own XML layout and given its own fixed id, separate from the
     * brick slots.
     */
    val primaryFab: BadgedFloatingActionButton =
        xmlLayout<BadgedFloatingActionButton>(R.id.m_ui_fab_primary, R.layout.timeline_fab_primary)
    val secondaryFab: BadgedFloatingActionButton =
        xmlLayout<BadgedFloatingActionButton>(R.id.m_ui_fab_secondary, R.layout.timeline_fab_secondary)

    /**
     * Every slot is public so callers can attach content, but its position is set only by its
     * entry in l.
     */
    val inputSlot: BrickSlotWrapper = brickSlot(R.id.m_ui_xml_input_slot)
    val toolbarSlot: BrickSlotWrapper = brickSlot(R.id.m_ui_toolbar_slot)
    val bannerSlot: BrickSlotWrapper = brickSlot(R.id.m_ui_banner_slot)
    val menuSlot: BrickSlotWrapper = brickSlot(R.id.m_ui_menu_slot)
    val stickerSlot: BrickSlotWrapper = brickSlot(R.id.m_ui_sticker_slot)
    val emojiSlot: BrickSlotWrapper = brickSlot(R.id.m_ui_emoji_slot)
    val attachSlot: BrickSlotWrapper = brickSlot(R.id.m_ui_attach_slot)
    val voiceSlot: BrickSlotWrapper = brickSlot(R.id.m_ui_voice_slot)
    val pinnedSlot: BrickSlotWrapper = brickSlot(R.id.m_ui_pinned_slot)
    val replySlot: BrickSlotWrapper = brickSlot(R.id.reply_input_slot)
    val scrollSlot: BrickSlotWrapper = brickSlot(R.id.m_ui_scroll_slot)
    val typingSlot: BrickSlotWrapper = brickSlot(R.id.m_ui_typing_slot)
    val composerSlot: BrickSlotWrapper = brickSlot(R.id.composer_input_slot)
    val wrapperSlot: BrickSlotWrapper = brickSlot(R.id.m_ui_xml_input_wrapper_slot)
    val callSlot: BrickSlotWrapper = brickSlot(R.id.m_ui_call_slot)
    val infoSlot: BrickSlotWrapper = brickSlot(R.id.m_ui_info_slot)
    val lastSlot: BrickSlotWrapper = brickSlot(R.id.m_ui_last_slot)
    // TimelineFragmentViewController's names for two slots it fills that the list above leaves free.
    val joinSlot get() = wrapperSlot
    val errorSlot get() = lastSlot

    /**
     * contentContainer and the two FABs go through c0, while every brick slot goes through d0.
     * Entries name other views before those views' own entries appear, for example inputSlot names
     * toolbarSlot. A slot that is renamed or removed must therefore be updated in every entry that
     * passes it.
     */
    override fun l(builder: ConstraintSetBuilder) {
        // contentContainer is paired with a() on TOP, START and END only, with no BOTTOM pair.
        builder.c0(contentContainer) {
            h(0)
            e(-2)
            builder.b0(
                b(Side.TOP to Side.TOP, a()),
                b(Side.START to Side.START, a()),
                b(Side.END to Side.END, a())
            )
        }

        // First chain: inputSlot pairs its TOP with toolbarSlot's BOTTOM, toolbarSlot with
        // pinnedSlot, pinnedSlot with bannerSlot, bannerSlot with menuSlot, and menuSlot with
        // scrollSlot. scrollSlot's entry pairs only with a(), so these five slots all hang off
        // scrollSlot.
        builder.d0(inputSlot) {
            h(0)
            e(-2)
            builder.b0(
                d(Side.TOP to Side.BOTTOM, toolbarSlot),
                b(Side.START to Side.START, a()),
                b(Side.END to Side.END, a())
            )
        }
        builder.d0(toolbarSlot) {
            h(0)
            e(-2)
            builder.b0(
                d(Side.TOP to Side.BOTTOM, pinnedSlot),
                b(Side.START to Side.START, a()),
                b(Side.END to Side.END, a())
            )
        }
        builder.d0(pinnedSlot) {
            h(0)
            e(-2)
            builder.b0(
                d(Side.TOP to Side.BOTTOM, bannerSlot),
                b(Side.START to Side.START, a()),
                b(Side.END to Side.END, a())
            )
        }
        builder.d0(bannerSlot) {
            h(0)
            e(-2)
            builder.b0(
                d(Side.TOP to Side.BOTTOM, menuSlot),
                b(Side.START to Side.START, a()),
                b(Side.END to Side.END, a())
            )
        }
        builder.d0(menuSlot) {
            h(0)
            e(-2)
            builder.b0(
                d(Side.TOP to Side.BOTTOM, scrollSlot),
                b(Side.START to Side.START, a()),
                b(Side.END to Side.END, a())
            )
        }
        // Second chain, read from the top: wrapperSlot, voiceSlot, attachSlot, emojiSlot,
        // stickerSlot, then typingSlot, which ends at a() like scrollSlot.
        builder.d0(stickerSlot) {
            h(0)
            e(-2)
            builder.b0(
                d(Side.TOP to Side.BOTTOM, typingSlot),
                b(Side.START to Side.START, a()),
                b(Side.END to Side.END, a())
            )
        }
        builder.d0(emojiSlot) {
            h(0)
            e(-2)
            builder.b0(
                d(Side.TOP to Side.BOTTOM, stickerSlot),
                b(Side.START to Side.START, a()),
                b(Side.END to Side.END, a())
            )
        }
        builder.d0(attachSlot) {
            h(0)
            e(-2)
            builder.b0(
                d(Side.TOP to Side.BOTTOM, emojiSlot),
                b(Side.START to Side.START, a()),
                b(Side.END to Side.END, a())
            )
        }
        builder.d0(voiceSlot) {
            h(0)
            e(-2)
            builder.b0(
                d(Side.TOP to Side.BOTTOM, attachSlot),
                b(Side.START to Side.START, a()),
                b(Side.END to Side.END, a())
            )
        }
        // replySlot also pairs its TOP with emojiSlot's BOTTOM, so it shares that anchor with
        // attachSlot, and composerSlot in turn pairs with replySlot.
        builder.d0(replySlot) {
            h(0)
            // Unlike its neighbours, which pass -2 to e, replySlot passes the result of
            // DensityUtils.dpToPx for 64.
            e(DensityUtils.dpToPx(64))
            builder.b0(
                d(Side.TOP to Side.BOTTOM, emojiSlot),
                b(Side.START to Side.START, a()),
                b(Side.END to Side.END, a())
            )
        }
        // headerSlot is the only slot paired both on TOP with another slot (pinnedSlot) and on
        // BOTTOM with a(), and it passes 0 to e. footerSlot then pairs its TOP with headerSlot's
        // BOTTOM.
        builder.d0(headerSlot) {
            h(0)
            e(0)
            builder.b0(
                d(Side.TOP to Side.BOTTOM, pinnedSlot),
                b(Side.BOTTOM to Side.BOTTOM, a()),
                b(Side.START to Side.START, a()),
                b(Side.END to Side.END, a())
            )
        }
        builder.d0(footerSlot) {
            h(0)
            e(-2)
            builder.b0(
                d(Side.TOP to Side.BOTTOM, headerSlot),
                b(Side.START to Side.START, a()),
                b(Side.END to Side.END, a())
            )
        }
        builder.d0(scrollSlot) {
            h(0)
            e(-2)
            builder.b0(
                b(Side.BOTTOM to Side.BOTTOM, a()),
                b(Side.START to Side.START, a()),
                b(Side.END to Side.END, a())
            )
        }
        builder.d0(typingSlot) {
            h(0)
            e(-2)
            builder.b0(
                b(Side.BOTTOM to Side.BOTTOM, a()),
                b(Side.START to Side.START, a()),
                b(Side.END to Side.END, a())
            )
        }
        builder.d0(composerSlot) {
            h(0)
            e(-2)
            builder.b0(
                d(Side.TOP to Side.BOTTOM, replySlot),
                b(Side.START to Side.START, a()),
                b(Side.END to Side.END, a())
            )
        }
        // primaryFab pairs only BOTTOM and END with a(), with no START pair.
        builder.c0(primaryFab) {
            h(-2)
            e(-2)
            builder.b0(
                b(Side.BOTTOM to Side.BOTTOM, a()),
                b(Side.END to Side.END, a())
            )
        }
        // secondaryFab pairs its BOTTOM with callSlot's TOP rather than with a(), so any change to
        // callSlot's entry also moves this FAB.
        builder.c0(secondaryFab) {
            h(-2)
            e(-2)
            builder.b0(
                d(Side.BOTTOM to Side.TOP, callSlot),
                b(Side.END to Side.END, a())
            )
        }
        builder.d0(wrapperSlot) {
            h(0)
            e(-2)
            builder.b0(
                d(Side.TOP to Side.BOTTOM, voiceSlot),
                b(Side.START to Side.START, a()),
                b(Side.END to Side.END, a())
            )
        }
        // callSlot ends the secondaryFab chain by pairing its BOTTOM with a().
        builder.d0(callSlot) {
            h(0)
            e(-2)
            builder.b0(
                b(Side.BOTTOM to Side.BOTTOM, a()),
                b(Side.START to Side.START, a()),
                b(Side.END to Side.END, a())
            )
        }
        // infoSlot gets h(0) and e(0) but no b0 call, so none of its sides is paired with
        // anything.
        builder.d0(infoSlot) {
            h(0)
            e(0)
        }
        // lastSlot is the only slot that passes -2 to h. Its e value is last_slot_height, which
        // getDimensionPixelSize returns as whole pixels after applying the display metrics of
        // resources.
        builder.d0(lastSlot) {
            h(-2)
            e(resources.getDimensionPixelSize(R.dimen.last_slot_height))
            builder.b0(
                b(Side.BOTTOM to Side.BOTTOM, a()),
                b(Side.START to Side.START, a()),
                b(Side.END to Side.END, a())
            )
        }
    }
}
