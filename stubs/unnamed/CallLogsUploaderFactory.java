// Stand-in for the chat SDK's CallLogsUploaderFactory (the rest of the maker's library): a provider that makes
// CallLogsUploader (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class CallLogsUploaderFactory implements Provider<com.yandex.messaging.internal.calls.logs.CallLogsUploader> {
    private final Object[] given;

    private CallLogsUploaderFactory(Object[] given) {
        this.given = given;
    }

    public static CallLogsUploaderFactory create(Object... given) {
        return new CallLogsUploaderFactory(given);
    }

    @Override
    public com.yandex.messaging.internal.calls.logs.CallLogsUploader get() {
        return new com.yandex.messaging.internal.calls.logs.CallLogsUploader();
    }
}
