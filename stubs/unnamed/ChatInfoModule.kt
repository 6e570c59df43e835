// Stand-in for the maker's chat SDK (ChatInfoModule): gives the chat scope's info reader the context it is handed.
package unnamed

object ChatInfoModule {
    @JvmStatic
    fun provide(context: Any?): Any? = context
}
