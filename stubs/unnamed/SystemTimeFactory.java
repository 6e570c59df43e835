// Stand-in for the chat SDK's SystemTimeFactory (the rest of the maker's library): the system time, the SDK's Clock.
package unnamed;

public final class SystemTimeFactory {
    private SystemTimeFactory() {
    }

    public static Clock create(Object... given) {
        return new Clock();
    }
}
