// Stand-in for the chat SDK's GetCanReportChatUseCaseFactory (the rest of the maker's library): a provider that makes
// GetCanReportChatUseCase from the providers it is given, which it keeps as they are.
package unnamed;

import com.yandex.messaging.domain.GetCanReportChatUseCase;
import dagger.internal.Provider;

public final class GetCanReportChatUseCaseFactory implements Provider<GetCanReportChatUseCase> {
    private final Object[] given;

    private GetCanReportChatUseCaseFactory(Object[] given) {
        this.given = given;
    }

    public static GetCanReportChatUseCaseFactory create(Object... given) {
        return new GetCanReportChatUseCaseFactory(given);
    }

    @Override
    public GetCanReportChatUseCase get() {
        return new GetCanReportChatUseCase(given);
    }
}
