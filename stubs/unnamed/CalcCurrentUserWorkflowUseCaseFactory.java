// Stand-in for the chat SDK's CalcCurrentUserWorkflowUseCaseFactory (the rest of the maker's library): a provider that makes
// CalcCurrentUserWorkflowUseCase (the stand-in takes nothing).
package unnamed;

import dagger.internal.Provider;

public final class CalcCurrentUserWorkflowUseCaseFactory implements Provider<com.yandex.messaging.internal.team.gaps.CalcCurrentUserWorkflowUseCase> {
    private final Object[] given;

    private CalcCurrentUserWorkflowUseCaseFactory(Object[] given) {
        this.given = given;
    }

    public static CalcCurrentUserWorkflowUseCaseFactory create(Object... given) {
        return new CalcCurrentUserWorkflowUseCaseFactory(given);
    }

    @Override
    public com.yandex.messaging.internal.team.gaps.CalcCurrentUserWorkflowUseCase get() {
        return new com.yandex.messaging.internal.team.gaps.CalcCurrentUserWorkflowUseCase();
    }
}
