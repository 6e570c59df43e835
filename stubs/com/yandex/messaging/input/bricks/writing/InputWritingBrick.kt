// Stand-in for the chat SDK's InputWritingBrick (the rest of the maker's library): the chat's writing input, the
// input's layout (ChatInputUi) with the send button (Mesix) at its end, run by its model (InputWritingBrickModel)
// while shown.
package com.yandex.messaging.input.bricks.writing

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import com.yandex.bricks.Brick
import com.yandex.messaging.internal.view.input.mesix.Mesix
import unnamed.ChatInputUi

class InputWritingBrick(
    private val activity: Activity,
    private val ui: ChatInputUi,
    private val mesix: Mesix,
    private val model: InputWritingBrickModel,
) : Brick() {
    private val content: View by lazy {
        LinearLayout(activity).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = android.view.Gravity.CENTER_VERTICAL
            addView(ui.root, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            addView(mesix)
        }
    }

    override fun getView(): View = content

    override fun onBrickAttach() {
        model.attach(mesix)
    }
}
