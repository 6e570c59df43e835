// Stand-in for the chat SDK's SystemTimeFactory (the rest of the maker's library): makes SystemTime from what it is given.
package unnamed;

public final class SystemTimeFactory {
    private SystemTimeFactory() {
    }

    public static Object create(Object... given) {
        return given;
    }
}
