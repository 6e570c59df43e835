// Stand-in for the chat SDK's TimelineHostParams (the rest of the maker's library): what the screen that
// hosts a timeline tells it; the mini-app host takes it.
package unnamed;

public class TimelineHostParams {
}
