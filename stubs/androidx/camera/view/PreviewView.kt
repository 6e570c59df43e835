// Stand-in for androidx.camera.view.PreviewView (CameraX, an AAR): its implementation modes.
package androidx.camera.view

class PreviewView {
    enum class ImplementationMode { PERFORMANCE, COMPATIBLE }
}
