// Stand-in for the chat SDK's ChatDndWarningBrickFactory (the rest of the maker's library): a provider that makes
// ChatDndWarningBrick from the providers it is given, which it keeps as they are.
package unnamed;

import com.yandex.messaging.ui.statuses.ChatDndWarningBrick;
import dagger.internal.Provider;

public final class ChatDndWarningBrickFactory implements Provider<ChatDndWarningBrick> {
    private final Object[] given;

    private ChatDndWarningBrickFactory(Object[] given) {
        this.given = given;
    }

    public static ChatDndWarningBrickFactory create(Object... given) {
        return new ChatDndWarningBrickFactory(given);
    }

    @Override
    public ChatDndWarningBrick get() {
        return new ChatDndWarningBrick(GivenValues.activity(given));
    }
}
