/*
 * An item list message or its builder.
 */
package unnamed;

public interface ItemListMessageOrBuilder {
}
