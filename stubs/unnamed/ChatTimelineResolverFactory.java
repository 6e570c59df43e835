// Stand-in for the chat SDK's ChatTimelineResolverFactory (the rest of the maker's library): makes ChatTimelineResolver from what it is given.
package unnamed;

public final class ChatTimelineResolverFactory {
    private ChatTimelineResolverFactory() {
    }

    public static unnamed.ChatTimelineResolver create(Object... given) {
        return new unnamed.ChatTimelineResolver(given);
    }
}
