/*
 * Request for an existing chat, addressed by its id. Written to a parcel as that one string.
 */
package com.yandex.messaging

import android.os.Parcel
import android.os.Parcelable

/**
 * The only request kind here whose chatId is the constructor value; the invite and private kinds
 * return null. Its parcel holds that single string.
 */
data class ExistingChatRequest(override val chatId: String) : ChatRequest {

    override fun <T> accept(visitor: ChatRequest.Visitor<T>): T = visitor.visitExistingChat(this)

    override fun acceptBoolean(visitor: ChatRequest.BooleanVisitor): Boolean = visitor.visitExistingChat(this)

    override fun acceptVoid(visitor: ChatRequest.VoidVisitor) = visitor.visitExistingChat(this)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(chatId)

    companion object CREATOR : Parcelable.Creator<ExistingChatRequest> {
        // Reads back the one string that writeToParcel wrote. The !! throws on a parcel whose
        // string is null, which writeToParcel never writes because chatId is non-null.
        override fun createFromParcel(parcel: Parcel) = ExistingChatRequest(parcel.readString()!!)

        override fun newArray(size: Int): Array<ExistingChatRequest?> = arrayOfNulls(size)
    }
}
