// Stand-in for the chat SDK's ChatSubscriptionManagerFactory (the rest of the maker's library): makes ChatSubscriptionManager from what it is given.
package unnamed;

public final class ChatSubscriptionManagerFactory {
    private ChatSubscriptionManagerFactory() {
    }

    public static unnamed.ChatSubscriptionManager create(Object... given) {
        return new unnamed.ChatSubscriptionManager(given);
    }
}
