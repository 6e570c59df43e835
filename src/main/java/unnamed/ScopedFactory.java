/*
 * Builds ScopedController objects. get() wraps the scope provider in DoubleCheck.lazy, so the
 * ScopeHolder is fetched only when the controller first needs it, while the Looper and the
 * reporter are resolved right away.
 */
package unnamed;

import android.os.Looper;

public final class ScopedFactory implements DependencyFactory<ScopedController> {
    /**
     * Supplies the AnalyticsReporter that is passed third to ScopedController.
     */
    private final DependencyProvider<AnalyticsReporter> flowProvider;
    private final DependencyProvider<Looper> looperProvider;
    private final DependencyProvider<ScopeHolder> scopeProvider;

    public ScopedFactory(DependencyProvider<ScopeHolder> scopeProvider, DependencyProvider<Looper> looperProvider, DependencyProvider<AnalyticsReporter> flowProvider) {
        this.scopeProvider = scopeProvider;
        this.looperProvider = looperProvider;
        this.flowProvider = flowProvider;
    }

    public static ScopedFactory create(DependencyProvider<ScopeHolder> scopeProvider, DependencyProvider<Looper> looperProvider, DependencyProvider<AnalyticsReporter> flowProvider) {
        return new ScopedFactory(scopeProvider, looperProvider, flowProvider);
    }

    public static ScopedController provideInstance(dagger.Lazy<ScopeHolder> scope, Looper looper, AnalyticsReporter analyticsReporter) {
        return new ScopedController(scope, looper, analyticsReporter);
    }

    @Override
    public ScopedController get() {
        // Each call makes a new Lazy, so two controllers never share a cached ScopeHolder lookup,
        // though they may receive the same holder if its binding is scoped.
        return provideInstance(dagger.internal.DoubleCheck.lazy(this.scopeProvider), this.looperProvider.get(), this.flowProvider.get());
    }
}
