// Stand-in for the chat SDK's TimelinePositionScroller (the rest of the maker's library): scrolls the timeline; a type the chat screen hands on.
package unnamed

class TimelinePositionScroller
