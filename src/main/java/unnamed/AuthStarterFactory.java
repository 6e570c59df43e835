/*
 * Supplies AuthStarter objects to dependency injection. The factory keeps one provider per
 * constructor argument, and get() reads all five providers at the moment it is called. It passes
 * the values to provideInstance, which calls the AuthStarter constructor, so every get() returns a
 * fresh AuthStarter built from whatever the providers return then.
 */
package unnamed;

import com.yandex.messaging.internal.auth.AuthorizationObservable;
import com.yandex.messaging.sdk.MessagingConfiguration;
import com.yandex.messaging.ui.auth.AuthStarterBrick;

public final class AuthStarterFactory implements DependencyFactory<AuthStarter> {
    private final DependencyProvider<AuthStarterBrick> authStarterBrickProvider;
    private final DependencyProvider<AuthorizationObservable> authorizationObservableProvider;
    private final DependencyProvider<MessagingConfiguration> configurationProvider;
    private final DependencyProvider<AuthFlow> flowProvider;
    private final DependencyProvider<MessagingSettings> messagingSettingsProvider;

    /**
     * The configuration provider comes last here although it is the third field declared; each
     * field is assigned by name, so only callers of this constructor and of create depend on the
     * parameter order.
     */
    public AuthStarterFactory(DependencyProvider<AuthStarterBrick> authStarterBrickProvider, DependencyProvider<AuthorizationObservable> authorizationObservableProvider, DependencyProvider<AuthFlow> flowProvider, DependencyProvider<MessagingSettings> messagingSettingsProvider, DependencyProvider<MessagingConfiguration> configurationProvider) {
        this.authStarterBrickProvider = authStarterBrickProvider;
        this.authorizationObservableProvider = authorizationObservableProvider;
        this.flowProvider = flowProvider;
        this.messagingSettingsProvider = messagingSettingsProvider;
        this.configurationProvider = configurationProvider;
    }

    public static AuthStarterFactory create(DependencyProvider<AuthStarterBrick> authStarterBrickProvider, DependencyProvider<AuthorizationObservable> authorizationObservableProvider, DependencyProvider<AuthFlow> flowProvider, DependencyProvider<MessagingSettings> messagingSettingsProvider, DependencyProvider<MessagingConfiguration> configurationProvider) {
        return new AuthStarterFactory(authStarterBrickProvider, authorizationObservableProvider, flowProvider, messagingSettingsProvider, configurationProvider);
    }

    /**
     * Argument order matches the AuthStarter constructor: brick, authorization observable, flow,
     * settings, configuration. The values pass through unchanged.
     */
    public static AuthStarter provideInstance(AuthStarterBrick authStarterBrick, AuthorizationObservable authorizationObservable, AuthFlow flow, MessagingSettings messagingSettings, MessagingConfiguration messagingConfiguration) {
        return new AuthStarter(authStarterBrick, authorizationObservable, flow, messagingSettings, messagingConfiguration);
    }

    @Override
    public AuthStarter get() {
        // Java evaluates the arguments left to right, so the providers are read in constructor
        // order, and a provider that throws stops the build before any AuthStarter is created.
        return provideInstance(this.authStarterBrickProvider.get(), this.authorizationObservableProvider.get(), this.flowProvider.get(), this.messagingSettingsProvider.get(), this.configurationProvider.get());
    }
}
