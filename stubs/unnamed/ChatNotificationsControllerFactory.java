// Stand-in for the chat SDK's ChatNotificationsControllerFactory (the rest of the maker's library): a provider that makes
// ChatNotificationsController (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class ChatNotificationsControllerFactory implements Provider<ChatNotificationsController> {
    private final Object[] given;

    private ChatNotificationsControllerFactory(Object[] given) {
        this.given = given;
    }

    public static ChatNotificationsControllerFactory create(Object... given) {
        return new ChatNotificationsControllerFactory(given);
    }

    @Override
    public ChatNotificationsController get() {
        return new ChatNotificationsController();
    }
}
