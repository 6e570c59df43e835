/*
 * Builds clickable text spans for links in text. One kind passes a tapped identifier to the click
 * handler. The other kind wraps a Uri and also handles long presses. Both kinds read the mutable
 * textColor each time they draw, so its value at layout or redraw time decides their colour. On a
 * long press, the Uri span opens a share chooser on newer Android versions; on older ones it
 * copies the link and shows a toast only when the copy reports success.
 */
package unnamed

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast

internal class LinkSpanFactory(
    private val clickHandler: LinkClickHandler,
    private val clipboardController: ClipboardController,
) : SpanCreator {

    /**
     * Every span made by this factory reads this value, and it stays 0 (fully transparent) until
     * it is set.
     */
    var textColor = 0

    override fun createLinkSpan(guid: String): Any {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                clickHandler.onGuidClick(guid)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = textColor
            }
        }
    }

    override fun createUriSpan(uri: Uri): Any {
        return UriSpan(uri)
    }

    private inner class UriSpan(private val uri: Uri) : ClickableSpan(), LongClickableSpan {

        override fun getHighlightColor(): Int {
            // Keeps the RGB of textColor at alpha 51 of 255, about 20% opacity; for example,
            // textColor 0xFF2196F3 gives a highlight of 0x332196F3.
            return Color.argb(51, Color.red(textColor), Color.green(textColor), Color.blue(textColor))
        }

        override fun onClick(widget: View) {
            clickHandler.onUriClick(uri)
        }

        override fun onLongClick(widget: View) {
            val context = widget.context
            // On Q and later the link text goes to a send chooser whose title is the link itself,
            // and nothing is copied to the clipboard.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Call system menu
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, uri.toString())
                    type = "text/plain"
                }
                context.startActivity(Intent.createChooser(sendIntent, uri.toString()))
            } else if (clipboardController.copyToClipboard(uri = uri)) {
                val text = context.getString(R.string.link_copied_notification)
                Toast.makeText(context, text, Toast.LENGTH_LONG).show()
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
            ds.color = textColor
        }
    }
}
