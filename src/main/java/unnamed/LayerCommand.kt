// A command to a map layer, such as SetLayerVisible.
package unnamed

interface LayerCommand
