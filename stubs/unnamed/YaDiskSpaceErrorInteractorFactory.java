// Stand-in for the chat SDK's YaDiskSpaceErrorInteractorFactory (the rest of the maker's library): a provider that makes
// YaDiskSpaceErrorInteractor (the stand-in holds nothing).
package unnamed;

import com.yandex.messaging.chat.attachments.YaDiskSpaceErrorInteractor;
import dagger.internal.Provider;

public final class YaDiskSpaceErrorInteractorFactory implements Provider<YaDiskSpaceErrorInteractor> {
    private final Object[] given;

    private YaDiskSpaceErrorInteractorFactory(Object[] given) {
        this.given = given;
    }

    public static YaDiskSpaceErrorInteractorFactory create(Object... given) {
        return new YaDiskSpaceErrorInteractorFactory(given);
    }

    @Override
    public YaDiskSpaceErrorInteractor get() {
        return new YaDiskSpaceErrorInteractor();
    }
}
