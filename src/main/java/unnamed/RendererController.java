/*
 * Contract for attaching, detaching and returning a FlutterRenderer, plus pause and resume calls.
 */
package unnamed;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

public interface RendererController {
    void attachRenderer(FlutterRenderer flutterRenderer);

    void detachRenderer();

    FlutterRenderer getAttachedRenderer();

    void pause();

    void resume();
}
