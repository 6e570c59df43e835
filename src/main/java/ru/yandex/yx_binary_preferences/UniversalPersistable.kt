/*
 * A Persistable that keeps the last value handed to k1 in a volatile field, so other threads see
 * it, and returns itself from k4.
 */
package ru.yandex.yx_binary_preferences

import com.ironz.binaryprefs.serialization.serializer.persistable.Persistable
import unnamed.PersistableValue

class UniversalPersistable : Persistable {

    @Volatile
    var lastInput: PersistableValue? = null

    override fun k1(input: PersistableValue) {
        lastInput = input
    }

    override fun k4(): Persistable {
        return this
    }

}
