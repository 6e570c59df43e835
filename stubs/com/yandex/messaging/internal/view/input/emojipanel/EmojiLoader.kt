// Stand-in for the chat SDK's EmojiLoader (the rest of the maker's library): loads the emoji panel's pages on the
// executor it is given; it holds what its factory is given.
package com.yandex.messaging.internal.view.input.emojipanel

class EmojiLoader(vararg val given: Any?)
