/*
 * Checks how SuggestButtons turns bot buttons and a parallel list of translations into display
 * items, and how a ButtonsViewHolder bound to a ButtonsAdapter shows those items as Android
 * Buttons and passes taps back. The first test only calls buildItems, with and without
 * translation, and compares each item's fields. The second test binds the row first, pushes items
 * through the adapter twice, and idles the main looper after each push. It then reads the row's
 * child views and clicks one.
 */
package com.yandex.messaging.internal.view.timeline.suggest

import android.app.Activity
import android.view.ViewGroup
import android.widget.Button
import com.yandex.images.ImageManager
import com.yandex.messaging.core.net.entities.directives.Button as BotButton
import com.yandex.messaging.internal.auth.AuthorizationObservable
import com.yandex.messaging.internal.view.timeline.TimelineItemArgs
import com.yandex.messaging.internal.view.timeline.ViewHolderDependencies
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.DisplayUserObservable
import unnamed.ExperimentConfig
import unnamed.SuggestButton

@RunWith(RobolectricTestRunner::class)
class SuggestButtonsRulesTest {
    /**
     * The translations line up with the buttons by index. The blank second entry is not used, so
     * "No" keeps its own title. Only the first button carries callback_data that is a map. The
     * third carries a plain string, and the second has a send text and a non-map payload.
     */
    private val buttons = SuggestButtons(
        7L,
        arrayOf(
            BotButton("Yes", null, mapOf("callback_data" to mapOf("answer" to 1))),
            BotButton("No", "no!", "plain"),
            BotButton("Later", null, mapOf("callback_data" to "x")),
        ),
        listOf("Да", " ", "Позже"),
        TimelineItemArgs()
    )

    @Test
    fun buttonsTakeTheirTranslationTextToSendAndCallbackData() {
        // Here text is the translation where one is usable and the title otherwise. translatedText
        // is null where the translation was skipped. sendText is the explicit send text ("no!") or
        // else the title. sendData is set only when callback_data is a map, so "x" and "plain"
        // give null.
        val translated = buttons.buildItems(needTranslation = true).toList()
        assertEquals(listOf("Да", "No", "Позже"), translated.map { it.text })
        assertEquals(listOf("Да", null, "Позже"), translated.map { it.translatedText })
        assertEquals(listOf("Yes", "no!", "Later"), translated.map { it.sendText })
        assertEquals(listOf(mapOf("answer" to 1), null, null), translated.map { it.sendData })
        // Without translation every item shows its original title.
        assertEquals(listOf("Yes", "No", "Later"), buttons.buildItems(needTranslation = false).map { it.text }.toList())
    }

    @Test
    fun theRowShowsTheAdaptersButtonsAndRebuildsThemOnChange() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dependencies = ViewHolderDependencies(
            activity, AuthorizationObservable(), DisplayUserObservable(), ExperimentConfig(), { ImageManager() }, MainScope(), null
        )
        val tapped = mutableListOf<SuggestButton>()
        val adapter = ButtonsAdapter { tapped += it }
        val row = ButtonsViewHolder(dependencies)
        row.bind(adapter)
        val items = buttons.buildItems(needTranslation = false).toList()
        // Setting all three items and then only the first two requires the row to rebuild from the
        // latest list rather than keep the old buttons. Idling the main looper after each call
        // runs any queued work before the views are read.
        adapter.setButtons(items)
        ShadowLooper.idleMainLooper()
        adapter.setButtons(items.take(2))
        ShadowLooper.idleMainLooper()
        val layout = row.containerView as ViewGroup
        assertEquals(listOf("Yes", "No"), (0 until layout.childCount).map { (layout.getChildAt(it) as Button).text.toString() })
        // Clicking the second child must hand the tap callback the "No" item, whose sendText is
        // its explicit "no!" rather than its title.
        layout.getChildAt(1).performClick()
        assertEquals(listOf("no!"), tapped.map { it.sendText })
        row.onDestroy()
    }
}
