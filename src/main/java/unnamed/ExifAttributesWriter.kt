/*
 * Fills an ExifEditor with the attributes of one photo.
 */
package unnamed

interface ExifAttributesWriter {
    fun write(exif: ExifEditor)
}
