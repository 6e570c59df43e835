// Stand-in for the chat SDK's ConfigFlagFactory (the rest of the maker's library): makes ConfigFlag from what it is given.
package unnamed;

public final class ConfigFlagFactory {
    private ConfigFlagFactory() {
    }

    public static Object create(Object... given) {
        return given;
    }
}
