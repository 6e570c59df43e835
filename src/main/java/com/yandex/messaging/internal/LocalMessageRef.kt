/*
 * Identifies a local message either by timestamp or by message id, optionally with the originating
 * chat and a server timestamp. Equality and hashing cover all four fields. Instances travel
 * through Android Parcels and through a Moshi factory that supplies LocalMessageRefJsonAdapter for
 * this type. The factory methods fill fields in fixed combinations: fromTimestamp copies the
 * timestamp into serverTimestamp, while fromMessageId uses timestamp 0. The JSON adapter relies on
 * that 0 to pick its string form.
 */
package com.yandex.messaging.internal

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonAdapter
import java.util.concurrent.TimeUnit
import unnamed.Assertions

class LocalMessageRef(
    val timestamp: Long,
    val messageId: String?,
    val originalChatId: String?,
    val serverTimestamp: Long?
): Parcelable {

    // timestamp is in microseconds
    val timestampMillis: Long
        get() = TimeUnit.MICROSECONDS.toMillis(timestamp)

    /**
     * No special contents such as file descriptors are written, so the flag set is 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalMessageRef) return false

        if (timestamp != other.timestamp) return false
        if (messageId != other.messageId) return false
        if (originalChatId != other.originalChatId) return false
        if (serverTimestamp != other.serverTimestamp) return false

        return true
    }

    /**
     * Combines the same four fields that equals compares, counting a null as 0, so equal refs
     * always hash alike.
     */
    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + (messageId?.hashCode() ?: 0)
        result = 31 * result + (originalChatId?.hashCode() ?: 0)
        result = 31 * result + (serverTimestamp?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LocalMessageRef(timestamp=$timestamp, messageId=$messageId, originalChatId=$originalChatId, serverTimestamp=$serverTimestamp)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(timestamp)
        out.writeString(messageId)
        out.writeString(originalChatId)
        // A nullable Long is written as a presence flag, 1 or 0, followed by the value only when
        // the flag is 1. createFromParcel must read the flag before deciding whether to read the
        // long, keeping both sides in the same field order.
        if (serverTimestamp != null) {
            out.writeInt(1)
            out.writeLong(serverTimestamp)
        } else {
            out.writeInt(0)
        }
    }

    companion object {
        internal val FACTORY: JsonAdapter.Factory

        @JvmField
        val CREATOR: Parcelable.Creator<LocalMessageRef> = ParcelCreator()

        init {
            // Returns null for any other type so Moshi continues to the next factory.
            FACTORY = JsonAdapter.Factory { type, _, _ ->
                if (LocalMessageRef::class.java == type) {
                    LocalMessageRefJsonAdapter()
                } else {
                    null
                }
            }
        }

        fun fromTimestamp(timestamp: Long): LocalMessageRef {
            // Only positive timestamps are accepted; the same value also becomes serverTimestamp.
            Assertions.assertTrue(timestamp > 0)
            return LocalMessageRef(timestamp, null, null, timestamp)
        }

        fun fromTimestampAndChat(
            timestamp: Long,
            originalChatId: String?,
            hostMessageHistoryId: Long?
        ): LocalMessageRef {
            // hostMessageHistoryId is stored as serverTimestamp, and the message id stays null.
            Assertions.assertTrue(timestamp > 0)
            return LocalMessageRef(timestamp, null, originalChatId, hostMessageHistoryId)
        }

        fun fromMessageId(messageId: String): LocalMessageRef {
            // A timestamp of 0 marks an id-based ref; the JSON adapter writes a string only when
            // timestamp is 0 and messageId is set.
            return LocalMessageRef(0, messageId, null, null)
        }
    }

    class ParcelCreator : Parcelable.Creator<LocalMessageRef> {
        override fun createFromParcel(parcel: Parcel): LocalMessageRef = LocalMessageRef(
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readLong() else null
        )

        override fun newArray(size: Int): Array<out LocalMessageRef?> {
            return arrayOfNulls(size)
        }
    }
}
