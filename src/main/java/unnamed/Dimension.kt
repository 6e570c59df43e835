// One side of a Size: Default when the layout decides it.
package unnamed

sealed class Dimension {
    object Default : Dimension()
}
