// Stand-in for the chat SDK's TextViewEmojiTarget (the rest of the maker's library): an emoji goes into a text view, then the panel is dismissed.
package unnamed

import android.widget.TextView

class TextViewEmojiTarget(val textView: TextView?, val onPicked: () -> Unit)
