// Stand-in for androidx.core (an AAR): a rectangle's four inset sides in pixels.
package androidx.core.graphics

class Insets private constructor(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int) {
    override fun toString() = "Insets{left=$left, top=$top, right=$right, bottom=$bottom}"

    companion object {
        @JvmStatic
        fun of(left: Int, top: Int, right: Int, bottom: Int) = Insets(left, top, right, bottom)

        @JvmStatic
        fun toCompatInsets(insets: android.graphics.Insets) = Insets(insets.left, insets.top, insets.right, insets.bottom)
    }
}
