/*
 * Catches volume key presses while a sink is registered in EventSinkHolder, sends volume_down or
 * volume_up to that sink and consumes the key. All other keys, and any press made while no sink is
 * set, go to the superclass.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.KeyEvent
import io.flutter.embedding.android.FlutterFragmentActivity

open class VolumeKeyDispatcher : FlutterFragmentActivity() {
    // While a sink is listening, volume key presses are reported to it instead of being handled normally.
    @SuppressLint("RestrictedApi")
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only ACTION_DOWN is matched, so key-up events fall through to super, and a held key
        // sends one event for each repeated down event.
        if (EventSinkHolder.sink != null && event.action == KeyEvent.ACTION_DOWN) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_VOLUME_DOWN -> {
                    EventSinkHolder.sink?.success("volume_down")
                    return true
                }
                KeyEvent.KEYCODE_VOLUME_UP -> {
                    EventSinkHolder.sink?.success("volume_up")
                    return true
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }
}
