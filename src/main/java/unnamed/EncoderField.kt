/*
 * A named field of an encoded object, with its properties (such as its proto tag).
 */
package unnamed

class EncoderField private constructor(val name: String, val properties: List<Any>) {
    class Builder(private val name: String) {
        private val properties = mutableListOf<Any>()

        fun withProperty(property: Any) = apply { properties += property }

        fun build() = EncoderField(name, properties.toList())
    }

    companion object {
        @JvmStatic
        fun builder(name: String) = Builder(name)
    }
}
