/*
 * Wraps a ValueWriter and routes each primitive to it: bytes, shorts, ints and longs widen to Long
 * and go to writeInteger, while booleans, doubles and floats are written as their string form.
 * needsSeparator starts true and changes only through the separator methods or subclasses. open
 * and close do nothing here and exist to be overridden.
 */
package unnamed

public open class JsonValueWriter(public val writer: ValueWriter) {

    public var needsSeparator: Boolean = true
      protected set

    public open fun enableSeparator() {
        needsSeparator = true
    }

    public open fun disableSeparator() {
        needsSeparator = false
    }

    public open fun clearSeparator() {
        needsSeparator = false
    }

    public open fun writeByte(b: Byte) { writer.writeInteger(b.toLong()) }

    public fun writeChar(c: Char) { writer.writeChar(c) }

    public fun writeString(v: String) { writer.writeString(v) }

    public open fun writeBoolean(d: Boolean) { writer.writeString(d.toString()) }

    public open fun writeInt(i: Int) { writer.writeInteger(i.toLong()) }

    public open fun writeShort(s: Short) { writer.writeInteger(s.toLong()) }

    public open fun writeLong(l: Long) { writer.writeInteger(l) }

    public open fun writeDouble(d: Double) { writer.writeString(d.toString()) }

    public open fun writeFloat(f: Float) { writer.writeString(f.toString()) }

    public open fun writeRaw(value: String) { writer.writeRaw(value) }

    public open fun open() { }

    public open fun close() { }
}
