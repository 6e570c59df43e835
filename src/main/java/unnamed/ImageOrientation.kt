/*
 * Any positive rotation counts as rotated, but only 90 and 270 count as swapped.
 */
package unnamed

val ImageRotationInfo.isRotated: Boolean
    get() = rotationDegrees > 0

val ImageRotationInfo.isSwapped: Boolean
    get() = rotationDegrees == 90 || rotationDegrees == 270
