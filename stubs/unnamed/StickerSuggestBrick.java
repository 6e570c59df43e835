// Stand-in for the chat SDK's StickerSuggestBrick (the rest of the maker's library): a type the timeline scope holds a provider of.
package unnamed;

public class StickerSuggestBrick {
}
