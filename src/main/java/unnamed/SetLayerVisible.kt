/*
 * Command that pairs a layer name with the visibility to set for that layer.
 */
package unnamed

data class SetLayerVisible(
    val layer: String,
    val visible: Boolean,
) : LayerCommand
