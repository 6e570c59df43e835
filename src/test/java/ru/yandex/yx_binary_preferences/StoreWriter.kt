/*
 * Writes an encrypted preferences store as another writer on the device would, through binaryprefs'
 * builder and editor with the given secrets: {prefsName, keySecret, valueSecret, valueVector} and
 * per type ("int", "long", "float", "double", "bool", "string", "persistable") a map of key to value;
 * a persistable is a list of fields written in order by their type. Used by the test and the start.
 */
package ru.yandex.yx_binary_preferences

import android.content.Context
import com.ironz.binaryprefs.BinaryPreferencesBuilder
import com.ironz.binaryprefs.serialization.serializer.persistable.Persistable
import java.io.DataOutput
import unnamed.PersistableValue
import unnamed.rrg
import unnamed.ud

object StoreWriter {
    fun write(context: Context, store: Map<String, Any?>) {
        fun text(name: String) = store[name] as String
        fun entries(type: String) = (store[type] as? Map<*, *>).orEmpty().map { (key, value) -> key as String to value }
        val editor = BinaryPreferencesBuilder(context).f(text("prefsName")).d(rrg(text("keySecret").toByteArray()))
            .h(ud(text("valueSecret").toByteArray(), text("valueVector").toByteArray())).a().edit()
        entries("int").forEach { (key, value) -> editor.putInt(key, (value as Number).toInt()) }
        entries("long").forEach { (key, value) -> editor.putLong(key, (value as Number).toLong()) }
        entries("float").forEach { (key, value) -> editor.putFloat(key, (value as Number).toFloat()) }
        entries("double").forEach { (key, value) -> editor.putDouble(key, (value as Number).toDouble()) }
        entries("bool").forEach { (key, value) -> editor.putBoolean(key, value as Boolean) }
        entries("string").forEach { (key, value) -> editor.putString(key, value as String) }
        entries("persistable").forEach { (key, value) -> editor.putPersistable(key, Fields(value as List<*>)) }
        editor.commit()
    }

    private class Fields(private val values: List<*>) : Persistable {
        override fun writeExternal(out: DataOutput) = values.forEach {
            when (it) {
                is Boolean -> out.writeBoolean(it)
                is Int -> out.writeInt(it)
                is Long -> out.writeLong(it)
                is Float -> out.writeFloat(it)
                is Double -> out.writeDouble(it)
                else -> out.writeUTF(it.toString())
            }
        }
        override fun k1(input: PersistableValue) {}
        override fun k4() = this
    }
}
