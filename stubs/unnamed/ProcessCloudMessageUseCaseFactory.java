// Stand-in for the chat SDK's ProcessCloudMessageUseCaseFactory (the rest of the maker's library): a provider that makes
// ProcessCloudMessageUseCase (the stand-in holds nothing).
package unnamed;

import com.yandex.messaging.domain.ProcessCloudMessageUseCase;
import dagger.internal.Provider;

public final class ProcessCloudMessageUseCaseFactory implements Provider<ProcessCloudMessageUseCase> {
    private final Object[] given;

    private ProcessCloudMessageUseCaseFactory(Object[] given) {
        this.given = given;
    }

    public static ProcessCloudMessageUseCaseFactory create(Object... given) {
        return new ProcessCloudMessageUseCaseFactory(given);
    }

    @Override
    public ProcessCloudMessageUseCase get() {
        return new ProcessCloudMessageUseCase();
    }
}
