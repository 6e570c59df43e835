/*
 * Registers Moshi-backed type converters on a Room database builder.
 */
package unnamed

import androidx.room.RoomDatabase
import com.squareup.moshi.Moshi

/**
 * Adds each converter in list order and returns the same builder so the call can chain.
 */
fun <T : RoomDatabase> RoomDatabase.Builder<T>.addConverters(converters: List<Any>): RoomDatabase.Builder<T> {
    converters.forEach { this.addTypeConverter(it) }
    return this
}

/**
 * One converter per stored data kind, all sharing the given Moshi instance.
 */
fun moshiConverters(moshi: Moshi): List<Any> {
    return listOf(
        ChatInfoConverter(moshi),
        ChatMembersConverter(moshi),
        MessageDataConverter(moshi),
        FileDataConverter(moshi),
        ExtraDataConverter(moshi),
        ReplyDataConverter(moshi)
    )
}
