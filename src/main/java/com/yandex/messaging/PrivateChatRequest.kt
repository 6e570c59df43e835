/*
 * Request for the private chat with one user, addressed by the user's id. Written to a parcel as that one string.
 */
package com.yandex.messaging

import android.os.Parcel
import android.os.Parcelable

data class PrivateChatRequest(val userId: String) : ChatRequest {
    override val chatId: String? get() = null

    override fun <T> accept(visitor: ChatRequest.Visitor<T>): T = visitor.visitPrivateChat(this)

    override fun acceptBoolean(visitor: ChatRequest.BooleanVisitor): Boolean = visitor.visitPrivateChat(this)

    override fun acceptVoid(visitor: ChatRequest.VoidVisitor) = visitor.visitPrivateChat(this)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(userId)

    companion object CREATOR : Parcelable.Creator<PrivateChatRequest> {
        override fun createFromParcel(parcel: Parcel) = PrivateChatRequest(parcel.readString()!!)

        override fun newArray(size: Int): Array<PrivateChatRequest?> = arrayOfNulls(size)
    }
}
