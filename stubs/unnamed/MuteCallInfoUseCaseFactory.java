// Stand-in for the chat SDK's MuteCallInfoUseCaseFactory (the rest of the maker's library): a provider that makes
// MuteCallInfoUseCase (the stand-in holds nothing).
package unnamed;

import com.yandex.messaging.domain.statuses.MuteCallInfoUseCase;
import dagger.internal.Provider;

public final class MuteCallInfoUseCaseFactory implements Provider<MuteCallInfoUseCase> {
    private final Object[] given;

    private MuteCallInfoUseCaseFactory(Object[] given) {
        this.given = given;
    }

    public static MuteCallInfoUseCaseFactory create(Object... given) {
        return new MuteCallInfoUseCaseFactory(given);
    }

    @Override
    public MuteCallInfoUseCase get() {
        return new MuteCallInfoUseCase();
    }
}
