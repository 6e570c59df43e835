/*
 * Represents a chat request known only by an alias string, so it can act as a ChatAliasRequest,
 * dispatch to visitors and travel through Android Parcels. The alias is the whole state: it also
 * serves as the chat id, equality and hashing compare it alone, and parceling writes and reads
 * that one string in the same order.
 */
package com.yandex.messaging.internal

import android.os.Parcel
import android.os.Parcelable
import com.yandex.messaging.ChatAliasRequest
import com.yandex.messaging.ChatRequest
import java.io.IOException

public class ChatAlias(override val alias: String) : ChatAliasRequest {

    /**
     * A parcel with no string fails with IllegalArgumentException, so no request is ever built
     * without an alias.
     */
    public constructor(parcel: Parcel): this(
        parcel.readString() ?: throw IllegalArgumentException("Parcel does not contain chat alias string")
    )

    /**
     * The chat id is just the alias, so two requests with equal aliases also report the same chat
     * id.
     */
    override val chatId: String = alias

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ChatAlias) {
            return false
        }
        if (alias != other.alias) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return alias.hashCode()
    }

    override fun toString(): String {
        return "ChatAlias(alias=$alias)"
    }

    override fun <T> accept(visitor: ChatRequest.Visitor<T>): T = visitor.visitChatAlias(this)

    override fun acceptBoolean(visitor: ChatRequest.BooleanVisitor): Boolean = visitor.visitChatAlias(this)

    @Throws(IOException::class)
    override fun acceptVoid(visitor: ChatRequest.VoidVisitor) { visitor.visitChatAlias(this) }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alias)
    }

    public companion object CREATOR : Parcelable.Creator<ChatAlias> {
        override fun createFromParcel(parcel: Parcel): ChatAlias = ChatAlias(parcel)

        override fun newArray(size: Int): Array<ChatAlias?> = arrayOfNulls(size)
    }
}
