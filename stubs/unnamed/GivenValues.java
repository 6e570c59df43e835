// Stand-in helper for the chat SDK's generated factories (the rest of the maker's library): finds the
// activity among what a factory was given (an activity, a provider of one, or a holder of givens).
package unnamed;

import android.app.Activity;
import java.lang.reflect.Field;
import javax.inject.Provider;

public final class GivenValues {
    private GivenValues() {
    }

    public static Activity activity(Object... given) {
        for (Object value : given) {
            if (value instanceof Provider) value = ((Provider<?>) value).get();
            if (value instanceof Activity) return (Activity) value;
            if (value == null) continue;
            try {
                Field field = value.getClass().getField("given");
                Activity found = activity((Object[]) field.get(value));
                if (found != null) return found;
            } catch (ReflectiveOperationException | ClassCastException ignored) {
            }
        }
        return null;
    }
}
