/*
 * Request for the chat that an invite link's hash opens. Written to a parcel as that one string.
 */
package com.yandex.messaging

import android.os.Parcel
import android.os.Parcelable

/**
 * The invite hash is the only state, and chatId is always null. Code that must tell this request
 * apart goes through one of the accept methods.
 */
data class InviteChatRequest(val inviteHash: String) : ChatRequest {
    override val chatId: String? get() = null

    /**
     * All three accept variants dispatch to visitInviteChat, so every visitor kind takes the same
     * branch.
     */
    override fun <T> accept(visitor: ChatRequest.Visitor<T>): T = visitor.visitInviteChat(this)

    override fun acceptBoolean(visitor: ChatRequest.BooleanVisitor): Boolean = visitor.visitInviteChat(this)

    override fun acceptVoid(visitor: ChatRequest.VoidVisitor) = visitor.visitInviteChat(this)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(inviteHash)

    companion object CREATOR : Parcelable.Creator<InviteChatRequest> {
        // Reads back the single string written by writeToParcel. The !! rejects a parcel holding a
        // null string.
        override fun createFromParcel(parcel: Parcel) = InviteChatRequest(parcel.readString()!!)

        override fun newArray(size: Int): Array<InviteChatRequest?> = arrayOfNulls(size)
    }
}
