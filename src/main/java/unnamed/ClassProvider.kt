/*
 * Declaration container that also reports the value class it describes.
 */
package unnamed

internal interface ClassProvider : DeclarationContainer {

    fun getValueClass(): Class<*>
}
