// Stand-in for the chat SDK's InputWritingBrickFactory (the rest of the maker's library): a provider that makes the writing brick from the input layout (first), activity (third), model (fourth) and send button (24th) it is given.
package unnamed

import com.yandex.messaging.input.bricks.writing.InputWritingBrick
import com.yandex.messaging.input.bricks.writing.InputWritingBrickModel
import com.yandex.messaging.internal.view.input.mesix.Mesix
import dagger.internal.Provider

class InputWritingBrickFactory private constructor(private val given: Array<out Any?>) : Provider<InputWritingBrick> {
    override fun get(): InputWritingBrick = InputWritingBrick(GivenValues.activity(*given), GivenValues.at(given, 0) as ChatInputUi, GivenValues.at(given, 23) as Mesix, GivenValues.at(given, 3) as InputWritingBrickModel)

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = InputWritingBrickFactory(given)
    }
}
