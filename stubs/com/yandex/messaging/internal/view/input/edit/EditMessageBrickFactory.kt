// Stand-in for the chat SDK's EditMessageBrickFactory (the rest of the maker's library): a provider that makes the
// built EditMessageBrick, each of its constructor's values the first of that type among the providers it is given,
// else the plain stand-in of that type (the edit call and the original's loader keep the chat's messages in memory).
package com.yandex.messaging.internal.view.input.edit

import android.app.Activity
import android.view.View
import com.yandex.images.ImageManager
import com.yandex.messaging.internal.SpannableMessageObservable
import com.yandex.messaging.internal.view.chat.ChatInputHeightState
import com.yandex.messaging.internal.view.chat.input.MentionSuggestBrick
import com.yandex.messaging.internal.view.input.emojipanel.EmojiPanel
import dagger.internal.Provider
import unnamed.AnalyticsReporter
import unnamed.BoolFeature
import unnamed.ClipboardAttachesSender
import unnamed.CustomSelectionActionModeCallback
import unnamed.DraftController
import unnamed.ExperimentConfig
import unnamed.GivenValues
import unnamed.InputSpanCreator
import unnamed.MarkdownSpan
import unnamed.RichTextParser
import unnamed.ViewShownLogger

class EditMessageBrickFactory private constructor(private val given: Array<out Any?>) : Provider<EditMessageBrick> {
    private inline fun <reified T : Any> find(plain: () -> T): T = GivenValues.first(given, T::class.java) ?: plain()

    override fun get(): EditMessageBrick {
        val activity = find<Activity> { error("no activity") }
        val apiCalls = find { EditMessageApiCalls() }
        return EditMessageBrick(
            activity, find { ChatInputHeightState() }, find { OriginalMessageLoader(apiCalls) }, apiCalls, find { MarkdownSpan() },
            find { SpannableMessageObservable() }, find { InputSpanCreator() }, activity.getSharedPreferences("edit", 0),
            { EmojiPanel(View(activity)) }, find { ViewShownLogger() }, find { DraftController() }, find { ImageManager() },
            find<MentionSuggestBrick> { error("no mention brick") }, find<AnalyticsReporter> { error("no analytics") },
            find { RichTextParser() }, find { ExperimentConfig() }, javax.inject.Provider { BoolFeature() }, find { ClipboardAttachesSender() },
            find { CustomSelectionActionModeCallback() },
        )
    }

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = EditMessageBrickFactory(given)
    }
}
