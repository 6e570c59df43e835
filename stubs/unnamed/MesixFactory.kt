// Stand-in for the chat SDK's MesixFactory (the rest of the maker's library): a provider that makes the input's send button (Mesix) in the activity it is given.
package unnamed

import com.yandex.messaging.internal.view.input.mesix.Mesix
import dagger.internal.Provider

class MesixFactory private constructor(private val given: Array<out Any?>) : Provider<Mesix> {
    override fun get(): Mesix = Mesix(GivenValues.activity(*given))

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = MesixFactory(given)
    }
}
