// Stand-in for the chat SDK's ConfigPropertyFactory (the rest of the maker's library): makes ConfigProperty from what it is given.
package unnamed;

public final class ConfigPropertyFactory {
    private ConfigPropertyFactory() {
    }

    public static Object create(Object... given) {
        return given;
    }
}
