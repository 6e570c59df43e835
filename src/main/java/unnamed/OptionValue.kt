/*
 * A value that a ChoiceValue picks.
 */
package unnamed

interface OptionValue
