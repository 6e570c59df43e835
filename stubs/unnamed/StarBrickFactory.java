// Stand-in for the chat SDK's StarBrickFactory (the rest of the maker's library): a provider that makes
// StarBrick from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class StarBrickFactory implements Provider<com.yandex.messaging.internal.view.input.StarBrick> {
    private final Object[] given;

    private StarBrickFactory(Object[] given) {
        this.given = given;
    }

    public static StarBrickFactory create(Object... given) {
        return new StarBrickFactory(given);
    }

    @Override
    public com.yandex.messaging.internal.view.input.StarBrick get() {
        return new com.yandex.messaging.internal.view.input.StarBrick(given);
    }
}
