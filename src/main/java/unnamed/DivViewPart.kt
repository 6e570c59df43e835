/*
 * A part of what a div view does (DivViewCallbacks joins them).
 */
package unnamed

interface DivViewPart
