/*
 * Describes a chat request as a parcelable value dispatched through visitors. Each request kind
 * calls the visit method that matches its type. Callers choose one of three visitors: one
 * returning a value, one returning nothing that may throw IOException, or one returning Boolean. A
 * companion JSON adapter factory lets Moshi read and write these requests.
 */
package com.yandex.messaging

import android.os.Parcelable
import com.squareup.moshi.JsonAdapter
import com.yandex.messaging.internal.InviteThread
import com.yandex.messaging.internal.ThreadChatRequest
import java.io.IOException
import unnamed.ChatRequestAdapterFactory

interface ChatRequest : Parcelable {
    val chatId: String?

    fun <T> accept(visitor: Visitor<T>): T
    /**
     * An IOException thrown by any VoidVisitor method passes straight through to the caller of
     * acceptVoid.
     */
    @Throws(IOException::class)
    fun acceptVoid(visitor: VoidVisitor)
    /**
     * Boolean form of accept; BooleanVisitor adds nothing beyond Visitor<Boolean>.
     */
    fun acceptBoolean(visitor: BooleanVisitor): Boolean

    interface Visitor<T> {
        fun visitCreateGroupChat(request: CreateGroupChatRequest): T
        fun visitPrivateChat(request: PrivateChatRequest): T
        fun visitInviteChat(request: InviteChatRequest): T
        fun visitCreateFamilyChat(request: CreateFamilyChatRequest): T
        fun visitExistingChat(request: ExistingChatRequest): T
        fun visitThreadChat(request: ThreadChatRequest): T
        /**
         * The empty case carries no request object, so this visit takes no argument.
         */
        fun visitEmpty(): T
        fun visitInviteThread(request: InviteThread): T
        fun visitChatAlias(request: ChatAliasRequest): T
        fun visitCreateChannel(request: CreateChannelRequest): T
    }

    interface VoidVisitor {
        @Throws(IOException::class)
        fun visitCreateGroupChat(request: CreateGroupChatRequest)
        @Throws(IOException::class)
        fun visitPrivateChat(request: PrivateChatRequest)
        @Throws(IOException::class)
        fun visitInviteChat(request: InviteChatRequest)
        @Throws(IOException::class)
        fun visitCreateFamilyChat(request: CreateFamilyChatRequest)
        @Throws(IOException::class)
        fun visitExistingChat(request: ExistingChatRequest)
        @Throws(IOException::class)
        fun visitThreadChat(request: ThreadChatRequest)
        @Throws(IOException::class)
        fun visitEmpty()
        @Throws(IOException::class)
        fun visitInviteThread(request: InviteThread)
        @Throws(IOException::class)
        fun visitChatAlias(request: ChatAliasRequest)
        @Throws(IOException::class)
        fun visitCreateChannel(request: CreateChannelRequest)
    }

    interface BooleanVisitor : Visitor<Boolean>

    companion object {
        /**
         * JvmField exposes this as a static field for Java callers; add it to a Moshi builder to
         * serialize ChatRequest values.
         */
        @JvmField
        val ADAPTER_FACTORY: JsonAdapter.Factory = ChatRequestAdapterFactory()
    }
}
