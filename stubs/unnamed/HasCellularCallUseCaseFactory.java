// Stand-in for the chat SDK's HasCellularCallUseCaseFactory (the rest of the maker's library): a provider that makes
// HasCellularCallUseCase (the stand-in holds nothing).
package unnamed;

import com.yandex.messaging.calls.HasCellularCallUseCase;
import dagger.internal.Provider;

public final class HasCellularCallUseCaseFactory implements Provider<HasCellularCallUseCase> {
    private final Object[] given;

    private HasCellularCallUseCaseFactory(Object[] given) {
        this.given = given;
    }

    public static HasCellularCallUseCaseFactory create(Object... given) {
        return new HasCellularCallUseCaseFactory(given);
    }

    @Override
    public HasCellularCallUseCase get() {
        return new HasCellularCallUseCase();
    }
}
