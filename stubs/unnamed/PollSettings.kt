// Stand-in for the chat SDK's PollSettings (the rest of the maker's library): a type the poll info screen's builder takes.
package unnamed

class PollSettings
