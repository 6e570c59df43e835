// Stand-ins for the maker's chat SDK (the rest of its library): what the chat scope (MessengerSdkComponent's
// ChatComponentImpl) makes per call for its chat (MessengerSdkComponent.21's and .17's accessors); each keeps what it
// is given, and the generated factories .21 calls for a value make their class from what they are given.
package unnamed

class ChatSettingsController(vararg val given: Any?)
class ChatMembersEditor(vararg val given: Any?)
class ChatApiDataParser(vararg val given: Any?)
class ChatRightsResolver(vararg val given: Any?)
class ChatSoundController(vararg val given: Any?)
class ChatMessagesSearcher(vararg val given: Any?)
class ChatExporter(vararg val given: Any?)
class ChatTimelineReader(vararg val given: Any?)

object ChatSettingsControllerFactory {
    @JvmStatic
    fun create(vararg given: Any?) = ChatSettingsController(*given)
}

object ChatApiDataParserFactory {
    @JvmStatic
    fun create(vararg given: Any?) = ChatApiDataParser(*given)
}

object ChatExporterFactory {
    @JvmStatic
    fun create(vararg given: Any?) = ChatExporter(*given)
}

/** Gives the chat's name reader and controller the context it is handed, as ChatInfoModule does the info reader. */
object ChatNamesModule {
    @JvmStatic
    fun provide(context: Any?): Any? = context
}
