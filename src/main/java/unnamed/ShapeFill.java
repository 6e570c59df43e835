/*
 * Holds the settings of a shape fill: name, fill flag, fill rule, color, opacity and hidden flag.
 * createContent turns it into a FillDrawContent that receives this model.
 */
package unnamed;

import android.graphics.Path;

public class ShapeFill implements ShapeContentModel {
    private final String name;
    private final boolean fillEnabled;
    /**
     * Android's path fill rule, such as WINDING or EVEN_ODD, which decides which regions of a path
     * count as inside.
     */
    private final Path.FillType fillType;
    private final ColorAnimatable color;
    private final IntAnimatable opacity;
    private final boolean hidden;

    public ShapeFill(String name, boolean fillEnabled, Path.FillType fillType, ColorAnimatable color, IntAnimatable opacity, boolean hidden) {
        this.name = name;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
        this.hidden = hidden;
    }

    @Override
    public DrawContent createContent(com.airbnb.lottie.a lottieDrawable, com.airbnb.lottie.model.layer.a layer) {
        // Builds a new FillDrawContent on each call and passes this model along with the drawable
        // and the layer.
        return new FillDrawContent(lottieDrawable, layer, this);
    }

    public ColorAnimatable getColor() {
        return this.color;
    }

    public Path.FillType getFillType() {
        return this.fillType;
    }

    public String getName() {
        return this.name;
    }

    public IntAnimatable getOpacity() {
        return this.opacity;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    @Override
    public String toString() {
        // Prints only fillEnabled; the color label is followed by no value.
        return "ShapeFill{color=, fillEnabled=" + this.fillEnabled + '}';
    }
}
