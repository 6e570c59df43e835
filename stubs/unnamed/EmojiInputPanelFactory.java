// Stand-in for the chat SDK's EmojiInputPanelFactory (the rest of the maker's library): a provider that makes
// EmojiInputPanel from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class EmojiInputPanelFactory implements Provider<com.yandex.messaging.internal.view.input.emojipanel.EmojiInputPanel> {
    private final Object[] given;

    private EmojiInputPanelFactory(Object[] given) {
        this.given = given;
    }

    public static EmojiInputPanelFactory create(Object... given) {
        return new EmojiInputPanelFactory(given);
    }

    @Override
    public com.yandex.messaging.internal.view.input.emojipanel.EmojiInputPanel get() {
        return new com.yandex.messaging.internal.view.input.emojipanel.EmojiInputPanel(given);
    }
}
