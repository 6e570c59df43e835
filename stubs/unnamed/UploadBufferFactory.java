// Stand-in for the chat SDK's UploadBufferFactory (the rest of the maker's library): makes UploadBuffer from what it is given.
package unnamed;

public final class UploadBufferFactory {
    private UploadBufferFactory() {
    }

    public static Object create(Object... given) {
        return given;
    }
}
