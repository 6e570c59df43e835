// Stand-in for the chat SDK's CallLogsCollectorFactory (the rest of the maker's library): a provider that makes
// CallLogsCollector (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class CallLogsCollectorFactory implements Provider<com.yandex.messaging.internal.calls.logs.CallLogsCollector> {
    private final Object[] given;

    private CallLogsCollectorFactory(Object[] given) {
        this.given = given;
    }

    public static CallLogsCollectorFactory create(Object... given) {
        return new CallLogsCollectorFactory(given);
    }

    @Override
    public com.yandex.messaging.internal.calls.logs.CallLogsCollector get() {
        return new com.yandex.messaging.internal.calls.logs.CallLogsCollector();
    }
}
