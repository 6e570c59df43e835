/*
 * The rotation of an image, in degrees clockwise.
 */
package unnamed

class ImageRotationInfo(val rotationDegrees: Int)
