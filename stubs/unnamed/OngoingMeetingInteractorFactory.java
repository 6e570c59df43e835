// Stand-in for the chat SDK's OngoingMeetingInteractorFactory (the rest of the maker's library): a provider that makes
// OngoingMeetingInteractor (the stand-in holds nothing).
package unnamed;

import com.yandex.messaging.telemost.domain.OngoingMeetingInteractor;
import dagger.internal.Provider;

public final class OngoingMeetingInteractorFactory implements Provider<OngoingMeetingInteractor> {
    private final Object[] given;

    private OngoingMeetingInteractorFactory(Object[] given) {
        this.given = given;
    }

    public static OngoingMeetingInteractorFactory create(Object... given) {
        return new OngoingMeetingInteractorFactory(given);
    }

    @Override
    public OngoingMeetingInteractor get() {
        return new OngoingMeetingInteractor();
    }
}
