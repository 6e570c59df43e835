/*
 * The receiver type that the SMS listener services keep and register for the retrieved-SMS
 * broadcast; its handlers say what a broadcast does.
 */
package unnamed

import android.content.BroadcastReceiver

abstract class SmsReceiver : BroadcastReceiver()
