// Stand-in for the chat SDK's ChangeChatMemberErrorsObservableFactory (the rest of the maker's library): a provider that makes
// ChangeChatMemberErrorsObservable (the stand-in holds nothing).
package unnamed;

import com.yandex.messaging.internal.authorized.ChangeChatMemberErrorsObservable;
import dagger.internal.Provider;

public final class ChangeChatMemberErrorsObservableFactory implements Provider<ChangeChatMemberErrorsObservable> {
    private final Object[] given;

    private ChangeChatMemberErrorsObservableFactory(Object[] given) {
        this.given = given;
    }

    public static ChangeChatMemberErrorsObservableFactory create(Object... given) {
        return new ChangeChatMemberErrorsObservableFactory(given);
    }

    @Override
    public ChangeChatMemberErrorsObservable get() {
        return new ChangeChatMemberErrorsObservable();
    }
}
