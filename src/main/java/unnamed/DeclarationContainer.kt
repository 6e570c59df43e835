/*
 * A container of declarations (classes, packages); ClassProvider names the class it holds.
 */
package unnamed

internal interface DeclarationContainer
