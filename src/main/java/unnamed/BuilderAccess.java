/*
 * The token through which generated messages make their builders.
 */
package unnamed;

final class BuilderAccess {
}
