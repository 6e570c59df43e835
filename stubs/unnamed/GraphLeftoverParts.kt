// Stand-ins for the chat SDK's factories and parts (the rest of the maker's library) that the graph's leftover
// statements name: the profile's text formatter, the opened chat's link handler and timeline overlay, and the
// message preview formatter's and message info flow's parts. Each factory makes its class from what it is given
// (GivenFactory); the parts keep what they are given.
package unnamed

class TextFormatterFactory private constructor(given: Array<out Any?>) : GivenFactory<TextFormatter>(given, { TextFormatter() }) {
    companion object { @JvmStatic fun create(vararg given: Any?) = TextFormatterFactory(given) }
}

class ChatLinkHandlerFactory private constructor(given: Array<out Any?>) : GivenFactory<Any>(given, { ChatLinkHandler(*it) }) {
    companion object { @JvmStatic fun create(vararg given: Any?) = ChatLinkHandlerFactory(given) }
}

class TimelineOverlayFactory private constructor(given: Array<out Any?>) : GivenFactory<TimelineOverlay>(given, { TimelineOverlay(*it) }) {
    companion object { @JvmStatic fun create(vararg given: Any?) = TimelineOverlayFactory(given) }
}

class MessagePreviewFormatter(vararg val given: Any?)
class MessageItemMapper
class PluralsFormatter
class DateTimeFormatter
