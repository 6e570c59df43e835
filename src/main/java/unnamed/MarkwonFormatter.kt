/*
 * The markdown formatter that FormattingControllerImpl hands out.
 */
package unnamed

class MarkwonFormatter
