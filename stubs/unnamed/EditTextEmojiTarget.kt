// Stand-in for the chat SDK's EditTextEmojiTarget (the rest of the maker's library): emoji go into a text field.
package unnamed

import android.widget.EditText

class EditTextEmojiTarget(val editText: EditText)
