/*
 * Generic contract that turns a value of type T into type V under the given TransformOptions.
 */
package unnamed

interface DataTransformer<T, V> {
    fun transform(data: T, options: TransformOptions): V
}
