/*
 * Factory that assembles a CallStarter from three providers: call context, ongoing-meeting
 * interactor and router. create wraps the providers. get pulls a value from each provider and
 * passes them to newInstance, which callers that already hold the dependencies can also call
 * directly.
 */
package unnamed;

import com.yandex.messaging.telemost.domain.OngoingMeetingInteractor;

public final class OngoingMeetingProvider implements ComponentFactory<CallStarter> {
    private final ValueProvider<CallContext> contextProvider;
    private final ValueProvider<OngoingMeetingInteractor> interactorProvider;
    private final ValueProvider<Router> routerProvider;

    public OngoingMeetingProvider(ValueProvider<CallContext> contextProvider, ValueProvider<OngoingMeetingInteractor> interactorProvider, ValueProvider<Router> routerProvider) {
        this.contextProvider              = contextProvider;
        this.interactorProvider = interactorProvider;
        this.routerProvider     = routerProvider;
    }

    public static CallStarter newInstance(CallContext callContext, OngoingMeetingInteractor ongoingMeetingInteractor, Router router) {
        return new CallStarter(callContext, ongoingMeetingInteractor, router);
    }

    public static OngoingMeetingProvider create(ValueProvider<CallContext> contextProvider, ValueProvider<OngoingMeetingInteractor> interactorProvider, ValueProvider<Router> routerProvider) {
        return new OngoingMeetingProvider(contextProvider, interactorProvider, routerProvider);
    }

    @Override
    public CallStarter get() {
        // Every call queries all three providers in constructor-argument order and returns a new
        // CallStarter, so no instance is shared between calls.
        return newInstance(this.contextProvider.get(), this.interactorProvider.get(), this.routerProvider.get());
    }
}
