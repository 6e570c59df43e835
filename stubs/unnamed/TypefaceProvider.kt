// Stand-in for the chat SDK's TypefaceProvider (the rest of the maker's library): the fonts of the SDK's screens.
package unnamed

class TypefaceProvider
