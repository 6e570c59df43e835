/*
 * Marks a node of a segment list as a segment.
 */
package unnamed

internal interface SegmentMarker
