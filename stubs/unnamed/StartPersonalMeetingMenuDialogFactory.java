// Stand-in for the chat SDK's StartPersonalMeetingMenuDialogFactory (the rest of the maker's library): a provider that makes
// StartPersonalMeetingMenuDialog from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class StartPersonalMeetingMenuDialogFactory implements Provider<com.yandex.messaging.telemost.ui.StartPersonalMeetingMenuDialog> {
    private final Object[] given;

    private StartPersonalMeetingMenuDialogFactory(Object[] given) {
        this.given = given;
    }

    public static StartPersonalMeetingMenuDialogFactory create(Object... given) {
        return new StartPersonalMeetingMenuDialogFactory(given);
    }

    @Override
    public com.yandex.messaging.telemost.ui.StartPersonalMeetingMenuDialog get() {
        return new com.yandex.messaging.telemost.ui.StartPersonalMeetingMenuDialog(given);
    }
}
