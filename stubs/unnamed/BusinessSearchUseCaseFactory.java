// Stand-in for the chat SDK's BusinessSearchUseCaseFactory (the rest of the maker's library): a provider that makes
// BusinessSearchUseCase (the stand-in holds nothing).
package unnamed;

import com.yandex.messaging.domain.search.BusinessSearchUseCase;
import dagger.internal.Provider;

public final class BusinessSearchUseCaseFactory implements Provider<BusinessSearchUseCase> {
    private final Object[] given;

    private BusinessSearchUseCaseFactory(Object[] given) {
        this.given = given;
    }

    public static BusinessSearchUseCaseFactory create(Object... given) {
        return new BusinessSearchUseCaseFactory(given);
    }

    @Override
    public BusinessSearchUseCase get() {
        return new BusinessSearchUseCase();
    }
}
