/*
 * The scope at the top of an ObjectStack.
 */
package unnamed

interface StackScope
