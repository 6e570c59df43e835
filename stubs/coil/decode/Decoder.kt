// Stand-in for Coil's decoder and its result (io.coil-kt, served only as an AAR): the types a
// request listener is told of; nothing decodes here.
package coil.decode

import android.graphics.drawable.Drawable

interface Decoder

class DecodeResult(val drawable: Drawable, val isSampled: Boolean)
