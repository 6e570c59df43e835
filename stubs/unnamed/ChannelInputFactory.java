// Stand-in for the chat SDK's ChannelInputFactory (the rest of the maker's library): a provider that makes
// ChannelInput from the providers it is given, which it keeps as they are.
package unnamed;

import com.yandex.messaging.internal.view.input.channel.ChannelInput;
import dagger.internal.Provider;

public final class ChannelInputFactory implements Provider<ChannelInput> {
    private final Object[] given;

    private ChannelInputFactory(Object[] given) {
        this.given = given;
    }

    public static ChannelInputFactory create(Object... given) {
        return new ChannelInputFactory(given);
    }

    @Override
    public ChannelInput get() {
        return new ChannelInput(given);
    }
}
