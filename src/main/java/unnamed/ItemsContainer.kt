/*
 * Exposes a mutable list of container items that can be both read and replaced.
 */
package unnamed

public interface ItemsContainer {
    public var items: List<ContainerItem>
}
