// Stand-in for Room (room-runtime, an AAR): a database's builder keeps the type converters added to it.
package androidx.room

abstract class RoomDatabase {
    open class Builder<T : RoomDatabase> {
        val typeConverters = ArrayList<Any>()

        fun addTypeConverter(typeConverter: Any): Builder<T> = apply { typeConverters += typeConverter }
    }
}
