// Stand-in for the chat SDK's IsolatedChatHelper (the rest of the maker's library): the timeline host
// parameters of an isolated chat, which its chat builder makes and the timeline wiring takes.
package unnamed;

public class IsolatedChatHelper extends TimelineHostParams {
}
