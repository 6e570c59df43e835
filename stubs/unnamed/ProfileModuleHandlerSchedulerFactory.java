// Stand-in for the chat SDK's ProfileModuleHandlerSchedulerFactory (the rest of the maker's library): a provider that makes HandlerScheduler (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class ProfileModuleHandlerSchedulerFactory implements Provider<HandlerScheduler> {
    private final Object[] given;

    private ProfileModuleHandlerSchedulerFactory(Object[] given) {
        this.given = given;
    }

    public static ProfileModuleHandlerSchedulerFactory create(Object... given) {
        return new ProfileModuleHandlerSchedulerFactory(given);
    }

    @Override
    public HandlerScheduler get() {
        return new HandlerScheduler();
    }
}
