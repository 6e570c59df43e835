// Stand-in for the chat SDK's MessageErrorReason (the maker's library): why a message was held back, by the detention reason's name.
package unnamed

enum class MessageErrorReason {
    Virus, FileTooBig;

    companion object {
        fun fromDetentionReason(reason: String?) = entries.firstOrNull { it.name.equals(reason, true) }
    }
}
