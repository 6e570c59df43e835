/*
 * Flat float storage with a changeable shape; its element count is the product of the dimensions.
 */
package unnamed

class ReshapableFloatBuffer(shape: IntArray) {

    private var shape = shape;
    private var size = computeSize(shape)
    /**
     * Replaced by reshape, so an array fetched earlier no longer tracks the buffer.
     */
    var data = FloatArray(this.size)
        private set

    val rank: Int
        get() = shape.size;
    fun getDimension(i: Int): Int {
        return shape[i]
    }

    fun reshape(shape: IntArray) {
        this.shape = shape
        val size: Int = computeSize(shape)
        val newData = FloatArray(size)
        // Keeps the first min(old, new) values in flat order: going from 2x3 to 2x4 keeps 6 values
        // and zero-fills 2.
        System.arraycopy(data, 0, newData, 0, minOf(this.size, size))
        this.data = newData
        this.size = size
    }

    companion object {
        private fun computeSize(shape: IntArray): Int {
            return shape.product()
        }

        private fun IntArray.product(): Int {
            // Empty shapes throw, so construction needs at least one dimension.
            return if (isEmpty()) {
                throw UnsupportedOperationException("Empty array can't be reduced.")
            } else {
                var product = this[0]
                for (i in 1..lastIndex) {
                    product *= this[i]
                }
                product
            }
        }
    }
}
