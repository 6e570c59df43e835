// Stand-in for the Flutter embedding: the renderer that draws Flutter's frames into a surface (nothing is drawn).
package io.flutter.embedding.engine.renderer;

public class FlutterRenderer {
}
