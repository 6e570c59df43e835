// Stand-in for the chat SDK's MeetingNotifier (the rest of the maker's library), a type the profile graph holds a provider of.
package unnamed

@Suppress("unused")
class MeetingNotifier {
    interface Factory
}
