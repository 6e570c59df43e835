// Stand-in for the chat SDK's ChatInputUiFactory (the rest of the maker's library): a provider that makes the chat input's layout (ChatInputUi) in the activity it is given.
package unnamed


import dagger.internal.Provider

class ChatInputUiFactory private constructor(private val given: Array<out Any?>) : Provider<ChatInputUi> {
    override fun get(): ChatInputUi = ChatInputUi(GivenValues.activity(*given))

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ChatInputUiFactory(given)
    }
}
