// Stand-in for androidx.camera.view.PreviewView (CameraX, an AAR): the view the camera preview
// shows in (no camera here, so it stays empty), and its implementation modes.
package androidx.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class PreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    enum class ImplementationMode { PERFORMANCE, COMPATIBLE }
}
