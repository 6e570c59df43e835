/*
 * A group with nothing to close.
 */
package unnamed;

final class EmptyCloseableGroup implements CloseableGroup {
    private static final EmptyCloseableGroup INSTANCE = new EmptyCloseableGroup();

    private EmptyCloseableGroup() {
    }

    static CloseableGroup getInstance() {
        return INSTANCE;
    }
}
