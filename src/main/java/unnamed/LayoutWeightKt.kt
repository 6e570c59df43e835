/*
 * Column weight reads the horizontal weight, and row weight reads the vertical weight.
 */
package unnamed

fun CellLayoutParams.getColumnWeight(): Float = horizontalWeight()
fun CellLayoutParams.getRowWeight(): Float = verticalWeight()
