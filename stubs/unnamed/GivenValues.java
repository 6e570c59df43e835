// Stand-in helper for the chat SDK's generated factories (the rest of the maker's library): finds the
// activity among what a factory was given (an activity, a provider of one, or a holder of givens), what
// the provider at one place gives, or the first value of a type that the providers give.
package unnamed;

import android.app.Activity;
import java.lang.reflect.Field;
import javax.inject.Provider;

public final class GivenValues {
    private GivenValues() {
    }

    /** What the provider at that place gives (null where nothing or no provider is there). */
    public static Object at(Object[] given, int index) {
        Object value = index < given.length ? given[index] : null;
        return value instanceof Provider ? ((Provider<?>) value).get() : null;
    }

    /** The first value of that type that the providers give, in their order (null where none does). */
    public static <T> T first(Object[] given, Class<T> type) {
        for (int i = 0; i < given.length; i++) {
            Object value = at(given, i);
            if (type.isInstance(value)) return type.cast(value);
        }
        return null;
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
