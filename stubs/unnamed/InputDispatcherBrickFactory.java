// Stand-in for the chat SDK's InputDispatcherBrickFactory (the rest of the maker's library): a provider that makes
// InputDispatcherBrick in the activity it is given, with the writing brick it is given (seventh).
package unnamed;

import com.yandex.messaging.input.InputDispatcherBrick;
import dagger.internal.Provider;

public final class InputDispatcherBrickFactory implements Provider<InputDispatcherBrick> {
    private final Object[] given;

    private InputDispatcherBrickFactory(Object[] given) {
        this.given = given;
    }

    public static InputDispatcherBrickFactory create(Object... given) {
        return new InputDispatcherBrickFactory(given);
    }

    @Override
    public InputDispatcherBrick get() {
        return new InputDispatcherBrick(GivenValues.activity(given),
                (com.yandex.messaging.input.bricks.writing.InputWritingBrick) GivenValues.at(given, 6));
    }
}
