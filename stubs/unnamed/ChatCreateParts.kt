// Stand-in for the chat SDK's chat creation parts (the rest of the maker's library): the creation screen's arguments
// and dependencies, the create-info step's dependencies, the chooser toolbar's params, the creation screen's brick and
// toolbar (each keeps what its scope gives it), and the generated factory of the creation screen's toolbar.
package unnamed

import dagger.internal.Provider

class ChatCreateArguments

interface ChatCreateDependencies

interface ChatCreateInfoDependencies

class ChatChooserParams

class ChatCreateBrick(vararg val given: Any?)

class ChatCreateToolbarUi(vararg val given: Any?)

class ChatCreateToolbarUiFactory private constructor(private val given: Array<out Any?>) : Provider<ChatCreateToolbarUi> {
    override fun get() = ChatCreateToolbarUi(*given)

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ChatCreateToolbarUiFactory(given)
    }
}
