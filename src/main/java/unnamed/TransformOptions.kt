/*
 * Options handed to a DataTransformer with the data.
 */
package unnamed

class TransformOptions
